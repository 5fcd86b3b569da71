/*
 * Reads the tag list's single argument back from a navigation Bundle, the one ActionToTagSearch
 * fills under "tagName".
 */
package n3;

import android.os.Bundle;

/**
 * Arguments of the tag result list: the tag.
 */
public final class TagResultFragmentArgs {
    public final String tagName;

    public TagResultFragmentArgs(String tagName) {
        this.tagName = tagName;
    }

    public static TagResultFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(TagResultFragmentArgs.class.getClassLoader());
        // Only a missing key throws; a key stored with a null value passes and yields a null
        // tagName.
        if (!bundle.containsKey("tagName")) {
            throw new IllegalArgumentException("Required argument \"tagName\" is missing and does not have an android:defaultValue");
        }
        return new TagResultFragmentArgs(bundle.getString("tagName"));
    }
}
