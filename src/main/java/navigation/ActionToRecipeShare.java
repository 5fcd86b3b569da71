/*
 * Global navigation action that passes one int to the reminder editor destination.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lornetor.eggdietplan.R;

/**
 * Opens the reminder editor of a recipe, from anywhere.
 */
public final class ActionToRecipeShare implements NavDirections {
    public final int recipeID;

    public ActionToRecipeShare(int recipeID) {
        this.recipeID = recipeID;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_createEditReminderFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The key is spelled recipeID, unlike the recipeId key of ActionToRecipeDetails, so any
        // reader must use this exact spelling.
        arguments.putInt("recipeID", recipeID);
        return arguments;
    }
}
