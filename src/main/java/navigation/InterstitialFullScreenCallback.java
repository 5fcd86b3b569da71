/*
 * Holds the fragment whose navigation controller pops one back-stack entry when the full-screen ad
 * is dismissed.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Leaves the recipe details screen once its interstitial ad is closed.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Fragment fragment;

    public InterstitialFullScreenCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // findNavController throws IllegalStateException if the fragment is no longer inside a
        // NavHostFragment when the ad closes.
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
