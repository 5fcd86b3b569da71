// Stand-in for the Google Mobile Ads SDK's AdView: no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // This fails at once on the calling thread with code 3, while the real SDK reports
            // loads later.
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        }
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
