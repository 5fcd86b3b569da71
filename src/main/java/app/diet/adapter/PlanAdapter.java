/*
 * Shows the diet plan as a list of day rows with an ad row after every four days. getItemCount
 * adds ad rows to the day count, and getItemViewType marks every fifth position as an ad.
 * onBindViewHolder maps a day position back to its index in plans by subtracting the ad rows
 * before it, or starts an ad load for an ad row. plans starts empty.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import ads.AdCalculator;
import kotlin.jvm.internal.Intrinsics;
import model.DietDay;

public final class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	/**
	 * View type 1 is an ad row; 0 is a day row.
	 */
	public final int adViewType;
	/**
	 * Period of the ad pattern: four day rows, then one ad row.
	 */
	public final int columns;
	public List<DietDay> plans;

	public static final class DietDetailsViewHolder extends RecyclerView.ViewHolder {
		public DietDetailsViewHolder(View itemView) {
			super(itemView);
		}

		public final void bind(DietDay plan) {
			Intrinsics.checkNotNullParameter(plan, "plan");
			((TextView) this.itemView.findViewById(R.id.day)).setText(plan.day);
			((TextView) this.itemView.findViewById(R.id.breakfastName)).setText(plan.breakfast);
			((TextView) this.itemView.findViewById(R.id.lunchName)).setText(plan.lunch);
			((TextView) this.itemView.findViewById(R.id.dinnerName)).setText(plan.dinner);
			int visibility;
			// The calorie labels and all three meal cards are hidden only when both lunch and
			// dinner are null. The day and name texts are set either way, and visibility is set in
			// both cases so a recycled row never keeps another day's state.
			if (plan.lunch == null && plan.dinner == null) {
				visibility = View.GONE;
				((TextView) this.itemView.findViewById(R.id.lunchCalories)).setVisibility(visibility);
			} else {
				visibility = View.VISIBLE;
				((TextView) this.itemView.findViewById(R.id.lunchCalories)).setVisibility(visibility);
			}

			((TextView) this.itemView.findViewById(R.id.dinnerCalories)).setVisibility(visibility);
			((TextView) this.itemView.findViewById(R.id.breakfastCalories)).setVisibility(visibility);
			((MaterialCardView) this.itemView.findViewById(R.id.breakfastCard)).setVisibility(visibility);
			((MaterialCardView) this.itemView.findViewById(R.id.lunchCard)).setVisibility(visibility);
			((MaterialCardView) this.itemView.findViewById(R.id.dinnerCard)).setVisibility(visibility);
		}
	}

	public PlanAdapter(Context context) {
		this.context = context;
		this.adViewType = 1;
		this.columns = 5;
		this.plans = new ArrayList();
	}

	@Override
	public int getItemCount() {
		int value;
		if (this.plans.size() > 0) {
			// One ad row follows each run of columns - 1 days: 27 plans give 27 / 4 = 6 ad rows, so
			// the last day is not pushed out.
			value = plans.size() + AdCalculator.adCount(plans.size() / (columns - 1));
		} else value = plans.size();
		return value;
	}

	// Every columns-th position is an ad slot
	@Override
	public int getItemViewType(int position) {
		// With columns 5, positions 4, 9, 14 and so on are ads; position 3 gives 4 % 5 = 4, so it
		// is a day row.
		return (position + 1) % this.columns == 0 ? this.adViewType : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		if (viewType == 0) {
			View itemView1 = ViewInflater.inflate(parent, R.layout.diet_details_custom_layout, parent, false, "from(parent.context).inf…, false\n                )");
			return new PlanAdapter.DietDetailsViewHolder(itemView1);
		} else {
			View itemView2 = ViewInflater.inflate(parent, R.layout.layout_ad, parent, false, "from(parent.context)\n   …layout_ad, parent, false)");
			return new AdViewHolder(itemView2);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		if (getItemViewType(position) == 0) {
			// Example: position 6 is a day row, and divider is 6 / 5 = 1, the number of ad rows
			// before it (at position 4); the plans index is 6 minus AdCalculator.adCount(1).
			int divider = position / this.columns;
			int sub = position - AdCalculator.adCount(divider);
			((PlanAdapter.DietDetailsViewHolder) holder).bind((DietDay) this.plans.get(sub));
		} else if (getItemViewType(position) == this.adViewType) {
			((AdViewHolder) holder).loadAd(this.context, R.layout.admob_native_ads_categories);
		}
	}
}
