/*
 * Carries the context, ad index and AdViewHolder given by AdViewHolder.loadAd, where it is
 * registered for native ads.
 */
package app.diet.adapter;

import android.content.Context;

public final class NativeAdCallback implements m4.b_2.c_2 {
	public final Context context;
	public final int adIndex;
	public final AdViewHolder holder;

	public NativeAdCallback(Context context, int adIndex, AdViewHolder holder) {
		this.context = context;
		this.adIndex = adIndex;
		this.holder = holder;
	}
}
