/*
 * Holds an ad row and requests a native ad for it. The constructor finds the FrameLayout with id
 * adLayout inside the row and stores it with the row root in binding, failing at once if it is
 * missing. loadAd reads the ad unit id from resources, registers a NativeAdCallback and an
 * AdFailureListener on a builder, builds a loader from it and sends one request. Each remote step
 * catches its own RemoteException, so a failure in one still lets the later steps run.
 */
package app.diet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import d5.cm;
import d5.co;
import d5.cx;
import d5.do_;
import d5.hl;
import d5.kl;
import d5.lk;
import d5.ml;
import d5.pz;
import d5.tk;
import d5.un;
import d5.vn;
import d5.zk0;

import h4.s0_2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewHolder extends RecyclerView.ViewHolder {
	public zk0 binding;

	@SuppressLint({"InflateParams"})
	public final void loadAd(Context context, int adIndex) {
		Intrinsics.checkNotNullParameter(context, "context");
		String adUnitId = context.getResources().getString(R.string.admob_native_advance_ads);
		kl adClient = ml.f.b;
		cx adapterCreator = new cx();
		Objects.requireNonNull(adClient);
		cm builder = (cm) new hl(adClient, context, adUnitId, adapterCreator).d(context, false);
		NativeAdCallback callback = new NativeAdCallback(context, adIndex, this);
		try {
			// Keeps the checked catch below valid
			if (false) {
				throw (RemoteException) null;
			}
			builder.u3(new pz(callback));
		} catch (RemoteException e) {
			s0_2.k("Failed to add google native ad listener", e);
		}
		AdFailureListener adListener = new AdFailureListener();
		try {
			if (false) {
				throw (RemoteException) null;
			}
			builder.p3(new lk(adListener));
		} catch (RemoteException e) {
			s0_2.k("Failed to set AdListener.", e);
		}
		a4.c_2 adLoader;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			// If building throws, a loader is still made from a fallback, so the request step
			// below always has an adLoader.
			adLoader = new a4.c_2(context, builder.a(), tk.a);
		} catch (RemoteException e) {
			s0_2.h("Failed to build AdLoader.", e);
			do_ fallbackLoader = new do_();
			adLoader = new a4.c_2(context, new co(fallbackLoader), tk.a);
		}
		un requestBuilder = new un();
		requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
		vn adRequest = new vn(requestBuilder);
		try {
			if (false) {
				throw (RemoteException) null;
			}
			adLoader.c.U2(adLoader.a.a(adLoader.b, adRequest));
		} catch (RemoteException e) {
			s0_2.h("Failed to load ad.", e);
		}
	}

	public static final class AdFailureListener extends AdListener {
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
		}
	}

	public AdViewHolder(View view) {
		super(view);
		View adView = null;
		// Only the root's direct children and their subtrees are searched, and the first match
		// wins; a root that is not a ViewGroup finds nothing.
		if (view instanceof ViewGroup) {
			int count = ((ViewGroup) view).getChildCount();
			int i = 0;
			while (i < count) {
				int index = i++;
				View child = ((ViewGroup) view).getChildAt(index).findViewById(R.id.adLayout);
				if (child != null) {
					adView = child;
					break;
				}
			}
		}

		FrameLayout adLayout = (FrameLayout) adView;
		// The message carries the id's resource name, so the failure names the missing view.
		if (adLayout == null) {
			String resourceName = view.getResources().getResourceName(R.id.adLayout);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		} else {
			// The root itself must be a ConstraintLayout, or this cast throws.
			this.binding = new zk0((ConstraintLayout) view, adLayout);
		}
	}
}
