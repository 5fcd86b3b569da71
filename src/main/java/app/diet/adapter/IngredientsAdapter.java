/*
 * Shows a recipe's ingredients as a diffed list of rows, each with text and a checkbox taken from
 * a GroceryItem. The ListAdapter base holds the items and uses IngredientComparator to decide
 * which rows change. onBindViewHolder hands each item and the shared click listener to the view
 * holder, whose bind fills the row and installs a ClickHandler of kind 0.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import java.util.HashMap;

import model.GroceryItem;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientsAdapter extends androidx.recyclerview.widget.ListAdapter<GroceryItem, RecyclerView.ViewHolder> {
	public Context context;
	public IngredientItemClickListener ingredientsItemClick;

	public final class IngredientViewHolder extends RecyclerView.ViewHolder {
		public final TextView ingredientText;
		public final CheckBox checkBox;

		/**
		 * Runs on every bind, so a recycled row gets fresh text, a fresh check state and a new
		 * listener tied to this item.
		 */
		final void bind(final GroceryItem ingredientsTable, final IngredientItemClickListener ingredientsItemClick) {
			Intrinsics.checkNotNullParameter(ingredientsTable, "ingredientsTable");
			Intrinsics.checkNotNullParameter(ingredientsItemClick, "ingredientsItemClick");

			this.ingredientText.setText(ingredientsTable.ingredients);
			this.checkBox.setChecked(ingredientsTable.checked);
			this.itemView.setOnClickListener(new ClickHandler(ingredientsItemClick, ingredientsTable, this));
		}

		public IngredientViewHolder(View view) {
			super(view);
			// Both views are looked up once per holder, so a layout without either id fails here
			// rather than on bind.
			View child = view.findViewById(R.id.ingredientText);
			Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.ingredientText)");
			this.ingredientText = (TextView) child;
			child = view.findViewById(R.id.checkBox);
			Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.checkBox)");
			this.checkBox = (CheckBox) child;
		}
	}

	public interface IngredientItemClickListener {
		void onIngredientClick(GroceryItem ingredients);
	}

	static final class IngredientComparator extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			GroceryItem oldItem2 = (GroceryItem) oldItem;
			GroceryItem newItem2 = (GroceryItem) newItem;
			// A change to the recipe name, the checked flag or the ingredient text makes the row
			// rebind; other fields are ignored.
			return Intrinsics.areEqual(oldItem2.recipeName, newItem2.recipeName) && oldItem2.checked == newItem2.checked && Intrinsics.areEqual(oldItem2.ingredients, newItem2.ingredients);
		}

		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			GroceryItem oldItem2 = (GroceryItem) oldItem;
			GroceryItem newItem2 = (GroceryItem) newItem;
			// Rows are matched by id alone, so two items with equal id count as one moved or
			// changed row.
			return oldItem2.id == newItem2.id;
		}
	}

	public IngredientsAdapter(Context context, IngredientItemClickListener ingredientsItemClick) {
		super(new IngredientsAdapter.IngredientComparator());
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(ingredientsItemClick, "ingredientsItemClick");
		this.context = context;
		this.ingredientsItemClick = ingredientsItemClick;
		new HashMap<>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(context)
				.inflate(R.layout.ingredients_custom_layout, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          \u2026om_layout, parent, false)");
		return new IngredientsAdapter.IngredientViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		((IngredientViewHolder) holder).bind(getItem(position), this.ingredientsItemClick);
	}
}
