/*
 * Shows the shopping list from a plain list of GroceryItems, grouping consecutive items of one
 * recipe under a single header. onBindViewHolder reads the item at the position and compares its
 * recipe name with the previous item to show or hide the header. It then sets click listeners for
 * the card, the favorite button and the whole row, styles the row by the shopped flag, and fills
 * the texts and the image. The list is not diffed, so callers that change ingredients must notify
 * the adapter themselves.
 */
package app.diet.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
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

import model.GroceryItem;
import kotlin.jvm.internal.Intrinsics;
import util.ImageLoader;

public final class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public ShoppingClickListener clickListener;
	/**
	 * Starts empty; getItemCount is its size, so an empty list shows no rows.
	 */
	public List<GroceryItem> ingredients;

	public static final class ShoppingViewHolder extends RecyclerView.ViewHolder {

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
		this.ingredients = new ArrayList();
	}

	@Override
	public int getItemCount() {
		Collection collection = this.ingredients;
		return collection.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_custom_layout, parent, false);
		Intrinsics.checkNotNullExpressionValue(inflatedView, "inflatedView");
		return new ShoppingViewHolder(inflatedView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Every row is taken to be a ShoppingViewHolder, as onCreateViewHolder creates only that
		// type.
		ShoppingAdapter.ShoppingViewHolder viewHolder = (ShoppingAdapter.ShoppingViewHolder) holder;
		// Only the previous item is compared, so items of one recipe must sit next to each other
		// to share a header. Position 0 always shows one, and both branches set visibility so a
		// recycled row is reset.
		GroceryItem ingredientsTable = (GroceryItem) this.ingredients.get(position);
		// Items of the same recipe share one header
		if (position > 0 && Intrinsics.areEqual(ingredientsTable.recipeName, this.ingredients.get(position - 1).recipeName)) {
			viewHolder.itemView.findViewById(R.id.header_layout2).setVisibility(View.GONE);
		} else {
			viewHolder.itemView.findViewById(R.id.header_layout2).setVisibility(View.VISIBLE);
		}
		ShoppingAdapter.ShoppingClickListener shoppingClick = this.clickListener;

		Intrinsics.checkNotNullParameter(ingredientsTable, "ingredientsTable");
		Intrinsics.checkNotNullParameter(shoppingClick, "ingredientsClick");

		// A new listener object is created on each bind, replacing the one a recycled row carried.
		viewHolder.itemView.findViewById(R.id.mainCard).setOnClickListener(new MainCardClickListener(shoppingClick, ingredientsTable));
		viewHolder.itemView.findViewById(R.id.favBtn).setOnClickListener(new ActionClickListener(shoppingClick, ingredientsTable));
		// The bought look follows shopped; checked only puts the item on the list.
		// Both branches set checkbox, paint flags and typeface, because a recycled view would
		// otherwise keep the last item's strike-through look.
		if (!ingredientsTable.shopped) {
			((CheckBox) viewHolder.itemView.findViewById(R.id.checkBox)).setChecked(false);
			((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setPaintFlags(0);
			((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		} else {
			((CheckBox) viewHolder.itemView.findViewById(R.id.checkBox)).setChecked(true);
			((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setTypeface(Typeface.DEFAULT_BOLD, Typeface.ITALIC);
		}
		// The whole row goes through ClickHandler, which passes the item, its text view and its
		// checkbox to onCheckChanged.
		viewHolder.itemView.setOnClickListener(new ClickHandler(shoppingClick, ingredientsTable, viewHolder));
		((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setText(ingredientsTable.ingredients);
		((TextView) viewHolder.itemView.findViewById(R.id.deleteBtn)).setText(ingredientsTable.recipeName);
		((TextView) viewHolder.itemView.findViewById(R.id.recipeServing)).setText(ingredientsTable.recipeType);

		// The image is loaded with the row's own context into the recipeImage view, from the
		// item's imageUrl.
		Context context = viewHolder.itemView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
		ImageView imageView = viewHolder.itemView.findViewById(R.id.recipeImage);
		Intrinsics.checkNotNullExpressionValue(imageView, "itemView.recipeImage");
		ImageLoader.loadImage(context, ingredientsTable.imageUrl, imageView);
	}
}
