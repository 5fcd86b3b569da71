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
import p2.c_2;
import plan.DietDay;

/**
 * Grid of diet days with an ad slot mixed in after each run of columns minus one day.
 */
public final class PlanAdapter extends RecyclerView.e_2<RecyclerView.b0_2> {
	public Context context;
	public final int adViewType;
	public final int columns;
	public List<DietDay> plans;

	public static final class DietDetailsViewHolder extends RecyclerView.b0_2 {
		public DietDetailsViewHolder(View itemView) {
			super(itemView);
		}

		public final void bind(DietDay plan) {
			c_2.e(plan, "plan");
			((TextView) this.a.findViewById(R.id.day)).setText(plan.day);
			((TextView) this.a.findViewById(R.id.breakfastName)).setText(plan.breakfast);
			((TextView) this.a.findViewById(R.id.lunchName)).setText(plan.lunch);
			((TextView) this.a.findViewById(R.id.dinnerName)).setText(plan.dinner);
			int visibility;
			// Meal cards and calories are hidden only when lunch and dinner are both null;
			// breakfast alone does not keep them visible.
			if (plan.lunch == null && plan.dinner == null) {
				visibility = View.GONE;
				((TextView) this.a.findViewById(R.id.lunchCalories)).setVisibility(visibility);
			} else {
				visibility = View.VISIBLE;
				((TextView) this.a.findViewById(R.id.lunchCalories)).setVisibility(visibility);
			}

			((TextView) this.a.findViewById(R.id.dinnerCalories)).setVisibility(visibility);
			((TextView) this.a.findViewById(R.id.breakfastCalories)).setVisibility(visibility);
			((MaterialCardView) this.a.findViewById(R.id.breakfastCard)).setVisibility(visibility);
			((MaterialCardView) this.a.findViewById(R.id.lunchCard)).setVisibility(visibility);
			((MaterialCardView) this.a.findViewById(R.id.dinnerCard)).setVisibility(visibility);
		}
	}

	public PlanAdapter(Context context) {
		this.context = context;
		this.adViewType = 1;
		// With 5 columns, positions 4, 9, 14 and so on are ads.
		this.columns = 5;
		this.plans = new ArrayList();
	}

	@Override
	public int a() {
		int value;
		// An empty plan list gives zero rows and no ads.
		if (this.plans.size() > 0) {
			// Example: 10 plans give 10 / 5 = 2 as the input to adCount, whose result is added to
			// the day rows.
			value = plans.size() + AdCalculator.adCount(plans.size() / columns);
		} else value = plans.size();
		return value;
	}

	// Every columns-th position is an ad slot
	@Override
	public int c(int position) {
		return (position + 1) % this.columns == 0 ? this.adViewType : 0;
	}

	@Override
	public RecyclerView.b0_2 e(ViewGroup parent, int viewType) {
		c_2.e(parent, "parent");
		if (viewType == 0) {
			View itemView1 = ViewInflater.inflate2(parent, R.layout.diet_details_custom_layout, parent, false, "from(parent.context).inf…, false\n                )");
			return new PlanAdapter.DietDetailsViewHolder(itemView1);
		} else {
			View itemView2 = ViewInflater.inflate2(parent, R.layout.layout_ad, parent, false, "from(parent.context)\n   …layout_ad, parent, false)");
			return new AdViewHolder(itemView2);
		}
	}

	@Override
	public void d(RecyclerView.b0_2 holder, int position) {
		c_2.e(holder, "holder");
		if (c(position) == 0) {
			int divider = position / this.columns;
			// Maps the adapter position back to a plans index by subtracting the ads counted
			// before it.
			int sub = position - AdCalculator.adCount(divider);
			((PlanAdapter.DietDetailsViewHolder) holder).bind((DietDay) this.plans.get(sub));
		} else if (c(position) == this.adViewType) {
			((AdViewHolder) holder).loadAd(this.context, R.layout.admob_native_ads_categories);
		}
	}
}
