/*
 * Global navigation action passing one tag name under "tagName", the key
 * TagResultFragmentArgs.fromBundle insists on.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lornetor.eggdietplan.R;

/**
 * Opens the recipes that carry a tag, from anywhere.
 */
public final class ActionToTagSearch implements NavDirections {
    public final String tagName;

    public ActionToTagSearch(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_tagResultFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // Renaming this key without changing the reader makes the tag list throw
        // IllegalArgumentException when it opens.
        arguments.putString("tagName", tagName);
        return arguments;
    }
}
