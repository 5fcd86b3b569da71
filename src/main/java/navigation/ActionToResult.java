/*
 * Global navigation action whose only argument, the recipe type, goes under the key
 * ResultFragmentArgs.fromBundle requires.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lornetor.eggdietplan.R;

/**
 * Opens the recipes of a type, from anywhere.
 */
public final class ActionToResult implements NavDirections {
    public final String recipeType;

    public ActionToResult(String recipeType) {
        this.recipeType = recipeType;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_resultFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // A null type is still stored, and the reader's containsKey check accepts it.
        arguments.putString("recipeType", recipeType);
        return arguments;
    }
}
