/*
 * Resolves the address at click time, from string resources or the package name, and hands it to
 * the system as an ACTION_VIEW intent.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lornetor.eggdietplan.R;

/**
 * Opens the privacy policy (0), this app's store page for a review (1) or the maker's other apps
 * (2).
 */
public final class AboutClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int which;

    public AboutClickListener(Fragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws if the fragment is detached when the click arrives.
        Context context = fragment.requireContext();
        String address;
        if (which == 0) {
            address = context.getString(R.string.privacy_policy_url);
        } else if (which == 1) {
            address = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        } else {
            // Every value other than 0 and 1 lands here, so 2, 7 or -1 all open the other-apps
            // address.
            address = context.getString(R.string.more_apps_url);
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
