/*
 * Reads the recipe type list's single argument from the Bundle that ActionToResult fills under
 * "recipeType".
 */
package navigation;

import android.os.Bundle;

/**
 * Arguments of the recipe type list: the type.
 */
public final class ResultFragmentArgs {
    public final String recipeType;

    public ResultFragmentArgs(String recipeType) {
        this.recipeType = recipeType;
    }

    public static ResultFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("recipeType")) {
            // Only the key's presence is checked; a stored null passes and becomes a null
            // recipeType.
            throw new IllegalArgumentException("Required argument \"recipeType\" is missing and does not have an android:defaultValue");
        }
        return new ResultFragmentArgs(bundle.getString("recipeType"));
    }
}
