package app.diet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import p2.c_2;

public final class ViewInflater {
	/**
	 * Inflates with the parent's context and checks the result is not null, with message used as
	 * the check's label.
	 */
	public static View inflate2(ViewGroup parent, int layoutRes, ViewGroup container, boolean attachToRoot, String message) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(layoutRes, container, attachToRoot);
		c_2.d(view, message);
		return view;
	}
}
