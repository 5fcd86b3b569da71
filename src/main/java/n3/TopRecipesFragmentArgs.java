/*
 * Rebuilds a top list's two string arguments from the Bundle that SortedRecipesDirections fills,
 * failing at once when either key is absent.
 */
package n3;

import android.os.Bundle;

/**
 * Arguments of a top list: the nutrient it sorts by and the card title it shows.
 */
public final class TopRecipesFragmentArgs {
    public final String sortedName;
    public final String toolbarTitle;

    public TopRecipesFragmentArgs(String sortedName, String toolbarTitle) {
        this.sortedName = sortedName;
        this.toolbarTitle = toolbarTitle;
    }

    public static TopRecipesFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(TopRecipesFragmentArgs.class.getClassLoader());
        // Either key missing throws, so a Bundle holding only sortedName is rejected even though
        // that value alone could be read.
        if (!bundle.containsKey("sortedName") || !bundle.containsKey("toolbarTitle")) {
            throw new IllegalArgumentException("Required arguments \"sortedName\" and \"toolbarTitle\" are missing and have no android:defaultValue");
        }
        return new TopRecipesFragmentArgs(bundle.getString("sortedName"), bundle.getString("toolbarTitle"));
    }
}
