/*
 * Rebuilds the details screen's arguments from a Bundle, where recipeId is required and skipAds is
 * optional.
 */
package navigation;

import android.os.Bundle;

/**
 * Arguments of the recipe details screen: the recipe, and whether its back press skips ads.
 */
public final class RecipeDetailsFragmentArgs {
    public final int recipeId;
    public final boolean skipAds;

    public RecipeDetailsFragmentArgs(int recipeId, boolean skipAds) {
        this.recipeId = recipeId;
        this.skipAds = skipAds;
    }

    public static RecipeDetailsFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RecipeDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("recipeId")) {
            throw new IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue");
        }
        // A missing skipAds reads as false, so a Bundle carrying only recipeId acts as if ads are
        // not skipped.
        return new RecipeDetailsFragmentArgs(bundle.getInt("recipeId"), bundle.getBoolean("skipAds", false));
    }
}
