package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import data.GroceryItem;
import p2.c_2;
import util.ImageLoader;

/**
 * Recycler adapter for the shopping list; items with the same recipeName are expected to sit next
 * to each other so that each recipe shows one header.
 */
public final class ShoppingAdapter extends RecyclerView.e_2<RecyclerView.b0_2> {
	public ShoppingClickListener clickListener;
	public List<GroceryItem> ingredients;

	public static final class ShoppingViewHolder extends RecyclerView.b0_2 {

		public static final int TYPE_ITEM = 0;

		public ShoppingViewHolder(View view) {
			super(view);
		}
	}

	public interface ShoppingClickListener {
		void onCheckChanged(GroceryItem ingredients, TextView textView, CheckBox checkBox);

		void onFavoriteClick(GroceryItem ingredients);

		void onItemClick(GroceryItem ingredients);
	}

	public ShoppingAdapter(Context context, ShoppingClickListener clickListener) {
		this.clickListener = clickListener;
		// Starts empty, so the list shows no rows until the owner replaces ingredients.
		this.ingredients = new ArrayList();
	}

	@Override
	public int a() {
		Collection collection = this.ingredients;
		return collection.size();
	}

	@Override
	public RecyclerView.b0_2 e(ViewGroup parent, int viewType) {
		c_2.e(parent, "parent");
		View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_custom_layout, parent, false);
		c_2.d(inflatedView, "inflatedView");
		return new ShoppingViewHolder(inflatedView);
	}

	@Override
	public void d(RecyclerView.b0_2 holder, int position) {
		c_2.e(holder, "holder");
		ShoppingAdapter.ShoppingViewHolder viewHolder = (ShoppingAdapter.ShoppingViewHolder) holder;
		// Compared with the previous item only, so two items of one recipe separated by another
		// recipe each get their own header.
		GroceryItem ingredientsTable = (GroceryItem) this.ingredients.get(position);
		// Items of the same recipe share one header
		if (position > 0 && c_2.a(ingredientsTable.recipeName, ((GroceryItem) this.ingredients.get(position - 1)).recipeName)) {
			((androidx.constraintlayout.widget.ConstraintLayout) viewHolder.a.findViewById(R.id.header_layout2)).setVisibility(View.GONE);
		} else {
			((androidx.constraintlayout.widget.ConstraintLayout) viewHolder.a.findViewById(R.id.header_layout2)).setVisibility(View.VISIBLE);
		}
		// Every listener below is built per bind, so a recycled holder never keeps the previous
		// item's handlers.
		ShoppingAdapter.ShoppingClickListener shoppingClick = this.clickListener;

		c_2.e(ingredientsTable, "ingredientsTable");
		c_2.e(shoppingClick, "ingredientsClick");

		((com.google.android.material.card.MaterialCardView) viewHolder.a.findViewById(R.id.mainCard)).setOnClickListener(new MainCardClickListener(shoppingClick, ingredientsTable));
		((com.google.android.material.floatingactionbutton.FloatingActionButton) viewHolder.a.findViewById(R.id.favBtn)).setOnClickListener(new RecipeDeleteClickListener(shoppingClick, ingredientsTable));
		// Both branches set checkbox, paint flags and typeface, because a recycled view would
		// otherwise keep the last item's strike-through look.
		if (!ingredientsTable.checked) {
			((android.widget.CheckBox) viewHolder.a.findViewById(R.id.checkBox)).setChecked(false);
			((android.widget.TextView) viewHolder.a.findViewById(R.id.ingredientText)).setPaintFlags(0);
			((android.widget.TextView) viewHolder.a.findViewById(R.id.ingredientText)).setTypeface(android.graphics.Typeface.DEFAULT, 0);
		} else {
			((android.widget.CheckBox) viewHolder.a.findViewById(R.id.checkBox)).setChecked(true);
			((android.widget.TextView) viewHolder.a.findViewById(R.id.ingredientText)).setPaintFlags(16);
			((android.widget.TextView) viewHolder.a.findViewById(R.id.ingredientText)).setTypeface(android.graphics.Typeface.DEFAULT_BOLD, 2);
		}
		((android.view.View) viewHolder.a).setOnClickListener(new ClickHandler(shoppingClick, ingredientsTable, viewHolder));
		// The ingredient text goes to ingredientText, while the recipe name is written into the
		// deleteBtn view.
		String quantity=ingredientsTable.ingredient;
		((android.widget.TextView) viewHolder.a.findViewById(R.id.ingredientText)).setText(quantity);
		((android.widget.TextView) viewHolder.a.findViewById(R.id.deleteBtn)).setText(ingredientsTable.recipeName);
		((android.widget.TextView) viewHolder.a.findViewById(R.id.recipeServing)).setText(ingredientsTable.recipeServing);

		// The image is loaded with the item view's own context.
		Context context = (android.content.Context) viewHolder.a.getContext();
		c_2.d(context, "itemView.context");
		String image = ingredientsTable.image;
		ImageView imageView = (android.widget.ImageView) viewHolder.a.findViewById(R.id.recipeImage);
		c_2.d(imageView, "itemView.recipeImage");
		ImageLoader.load(context, image, imageView);
	}
}
