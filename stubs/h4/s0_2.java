// Stand-in for the Google Mobile Ads SDK's logger.
package h4;

import android.util.Log;

public final class s0_2 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
