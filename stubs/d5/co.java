// Stand-in for the Google Mobile Ads SDK's ad loader: every load ends at once with "no fill".
package d5;

import com.google.android.gms.ads.LoadAdError;

public final class co {
    private final lk listener;

    public co(do_ fallback) {
        this.listener = null;
    }

    co(lk listener) {
        this.listener = listener;
    }

    public void U2(vn request) {
        if (listener != null) {
            listener.a.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        }
    }
}
