/*
 * Navigation action carrying a recipe id and an ad flag under "recipeId" and "skipAds", the keys
 * RecipeDetailsFragmentArgs.fromBundle reads back.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lornetor.eggdietplan.R;

/**
 * Opens a recipe's details, from anywhere.
 */
public final class ActionToRecipeDetails implements NavDirections {
    public final int recipeId;
    public final boolean skipAds;

    public ActionToRecipeDetails(int recipeId, boolean skipAds) {
        this.recipeId = recipeId;
        this.skipAds = skipAds;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_recipeDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("recipeId", recipeId);
        // Always written, so the reader's false default for a missing skipAds never applies to
        // Bundles built here.
        arguments.putBoolean("skipAds", skipAds);
        return arguments;
    }
}
