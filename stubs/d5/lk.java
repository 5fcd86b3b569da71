// Stand-in for the Google Mobile Ads SDK's AdListener wrapper.
package d5;

import com.google.android.gms.ads.AdListener;

public final class lk {
    public final AdListener a;

    public lk(AdListener a) {
        this.a = a;
    }
}
