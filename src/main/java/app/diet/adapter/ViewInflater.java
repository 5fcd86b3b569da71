/*
 * Inflates a layout with the parent's context, optionally attaching it to container, and fails
 * with the caller's message if inflation returns null.
 */
package app.diet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {
	public static View inflate(ViewGroup parent, int layoutRes, ViewGroup container, boolean attachToRoot, String message) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(layoutRes, container, attachToRoot);
		Intrinsics.checkNotNullExpressionValue(view, message);
		return view;
	}
}
