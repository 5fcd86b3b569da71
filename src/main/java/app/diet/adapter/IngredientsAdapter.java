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

import data.GroceryItem;
import p2.c_2;

/**
 * List adapter of grocery items with a checkbox showing the selected flag.
 */
public final class IngredientsAdapter extends androidx.recyclerview.widget.w_2<GroceryItem, RecyclerView.b0_2> {
	public Context context;
	public IngredientItemClickListener ingredientsItemClick;

	public final class IngredientViewHolder extends RecyclerView.b0_2 {
		public final TextView ingredientText;
		public final CheckBox checkBox;

		final void bind(final GroceryItem ingredientsTable, final IngredientItemClickListener ingredientsItemClick) {
			c_2.e(ingredientsTable, "ingredientsTable");
			c_2.e(ingredientsItemClick, "ingredientsItemClick");

			this.ingredientText.setText(ingredientsTable.ingredient);
			// Set on every bind, so a recycled checkbox reflects this item rather than the
			// previous one.
			this.checkBox.setChecked(ingredientsTable.selected);
			this.a.setOnClickListener(new ClickHandler(ingredientsItemClick, ingredientsTable, this));
		}

		public IngredientViewHolder(View view) {
			super(view);
			View child = view.findViewById(R.id.ingredientText);
			c_2.d(child, "itemView.findViewById(R.id.ingredientText)");
			this.ingredientText = (TextView) child;
			child = view.findViewById(R.id.checkBox);
			c_2.d(child, "itemView.findViewById(R.id.checkBox)");
			this.checkBox = (CheckBox) child;
		}
	}

	public interface IngredientItemClickListener {
		void onIngredientClick(GroceryItem ingredients);
	}

	/**
	 * Items match by id; contents count as equal only when recipe name, selected flag and
	 * ingredient text all match, so toggling selected rebinds the row.
	 */
	static final class IngredientComparator extends androidx.recyclerview.widget.r_2.d_2 {
		@Override
		public boolean a(Object oldItem, Object newItem) {
			GroceryItem oldItem2 = (GroceryItem) oldItem;
			GroceryItem newItem2 = (GroceryItem) newItem;
			return c_2.a(oldItem2.recipeName, newItem2.recipeName) && oldItem2.selected == newItem2.selected && c_2.a(oldItem2.ingredient, newItem2.ingredient);
		}

		@Override
		public boolean b(Object oldItem, Object newItem) {
			GroceryItem oldItem2 = (GroceryItem) oldItem;
			GroceryItem newItem2 = (GroceryItem) newItem;
			return oldItem2.id == newItem2.id;
		}
	}

	public IngredientsAdapter(Context context, IngredientItemClickListener ingredientsItemClick) {
		super(new IngredientsAdapter.IngredientComparator());
		c_2.e(context, "context");
		c_2.e(ingredientsItemClick, "ingredientsItemClick");
		this.context = context;
		this.ingredientsItemClick = ingredientsItemClick;
		// The map is created and not kept.
		new HashMap<>();
	}

	@Override
	public RecyclerView.b0_2 e(ViewGroup parent, int viewType) {
		c_2.e(parent, "parent");
		View view = LayoutInflater.from(context)
				.inflate(R.layout.ingredients_custom_layout, parent, false);
		c_2.d(view, "from(context)\n          \u2026om_layout, parent, false)");
		return new IngredientsAdapter.IngredientViewHolder(view);
	}

	@Override
	public void d(RecyclerView.b0_2 holder, int position) {
		c_2.e(holder, "holder");
		((IngredientViewHolder) holder).bind(((GroceryItem) this.c.f.get(position)), this.ingredientsItemClick);
	}
}
