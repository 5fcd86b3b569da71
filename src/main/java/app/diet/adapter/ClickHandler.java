/*
 * Serves as the single click listener for rows of five adapters. Each constructor overload stores
 * a listener, the row's item and its view holder as plain objects and fixes kind to 0–4. onClick
 * switches on kind to cast them back and call the matching listener method. The casts are correct
 * only because each kind is set by exactly one constructor with the matching types, so a new case
 * needs both a new constructor and a new branch. Nothing is checked at construction, so a null
 * argument fails only when the row is clicked.
 */
package app.diet.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lornetor.eggdietplan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import model.GroceryItem;
import model.Recipe;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * 0 is ingredients, 1 the recipe details header, 2 the recipe list, 3 search results and 4
	 * shopping; any value other than 0–3 falls to the shopping branch.
	 */
	public final int kind;
	public final Object callback;
	public final Object item;
	public final Object viewHolder;

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				IngredientsAdapter.IngredientItemClickListener listener = (IngredientsAdapter.IngredientItemClickListener) callback;
				GroceryItem table = (GroceryItem) item;
				IngredientsAdapter.IngredientViewHolder holder = (IngredientsAdapter.IngredientViewHolder) viewHolder;
				// These checks throw on a null listener, item or holder at click time, before any
				// listener call is made.
				Intrinsics.checkNotNullParameter(listener, "$ingredientsItemClick");
				Intrinsics.checkNotNullParameter(table, "$ingredientsTable");
				Intrinsics.checkNotNullParameter(holder, "this$0");
				// The listener runs first, then the checkbox is reset from table.checked, so the
				// box shows whatever the listener left in the item.
				listener.onIngredientClick(table);
				holder.checkBox.setChecked(table.checked);
				return;
			}
			case 1: {
				RecipeDetailsAdapter.RecipeActionListener listener = (RecipeDetailsAdapter.RecipeActionListener) callback;
				Recipe recipeTable = (Recipe) item;
				RecipeDetailsAdapter.HeaderViewHolder holder = (RecipeDetailsAdapter.HeaderViewHolder) viewHolder;
				Intrinsics.checkNotNullParameter(listener, "$addMyListClick");
				Intrinsics.checkNotNullParameter(recipeTable, "$recipeTable");
				Intrinsics.checkNotNullParameter(holder, "this$0");
				// The favorite button is looked up in the row at click time and handed to the
				// listener together with the recipe.
				FloatingActionButton fav = holder.itemView.findViewById(R.id.favBtn);
				Intrinsics.checkNotNullExpressionValue(fav, "itemView.favBtn");
				listener.onFavoriteClick(recipeTable, fav);
				return;
			}
			case 2: {
				RecipeAdapter.RecipeClickListener listener = (RecipeAdapter.RecipeClickListener) callback;
				Recipe recipeTable = (Recipe) item;
				RecipeAdapter.RecipeViewHolder holder = (RecipeAdapter.RecipeViewHolder) viewHolder;
				Intrinsics.checkNotNullParameter(listener, "$recipeClick");
				Intrinsics.checkNotNullParameter(recipeTable, "$recipeTable");
				Intrinsics.checkNotNullParameter(holder, "this$0");
				// Same flow as the details header, but through RecipeAdapter's listener, whose
				// method is onFavClick.
				FloatingActionButton fav = holder.itemView.findViewById(R.id.favBtn);
				Intrinsics.checkNotNullExpressionValue(fav, "itemView.favBtn");
				listener.onFavClick(recipeTable, fav);
				return;
			}
			case 3: {
				SearchResultAdapter.SearchClickListener listener = (SearchResultAdapter.SearchClickListener) callback;
				Recipe recipeTable = (Recipe) item;
				SearchResultAdapter.SearchViewHolder holder = (SearchResultAdapter.SearchViewHolder) viewHolder;
				Intrinsics.checkNotNullParameter(listener, "$recipeClick");
				Intrinsics.checkNotNullParameter(recipeTable, "$recipeTable");
				Intrinsics.checkNotNullParameter(holder, "this$0");
				// Search rows use the same favorite-button lookup and call onFavClick on the
				// search listener.
				FloatingActionButton fav = holder.itemView.findViewById(R.id.favBtn);
				Intrinsics.checkNotNullExpressionValue(fav, "itemView.favBtn");
				listener.onFavClick(recipeTable, fav);
				return;
			}
			default: {
				// Kind 4, the shopping row, reaches here; both the ingredient text and the
				// checkbox are found in the row and passed with the item.
				ShoppingAdapter.ShoppingClickListener listener = (ShoppingAdapter.ShoppingClickListener) callback;
				GroceryItem table = (GroceryItem) item;
				ShoppingAdapter.ShoppingViewHolder holder = (ShoppingAdapter.ShoppingViewHolder) viewHolder;
				Intrinsics.checkNotNullParameter(listener, "$ingredientsClick");
				Intrinsics.checkNotNullParameter(table, "$ingredientsTable");
				Intrinsics.checkNotNullParameter(holder, "this$0");
				TextView ingredientText = holder.itemView.findViewById(R.id.ingredientText);
				Intrinsics.checkNotNullExpressionValue(ingredientText, "itemView.ingredientText");
				CheckBox checkBox = holder.itemView.findViewById(R.id.checkBox);
				Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.checkBox");
				listener.onCheckChanged(table, ingredientText, checkBox);
				return;
			}
		}
	}

	/**
	 * Used by ShoppingAdapter for the whole row; kind 4 has no case label and is served by the
	 * default branch.
	 */
	public ClickHandler(ShoppingAdapter.ShoppingClickListener shoppingClickListener, GroceryItem ingredientsTable, ShoppingAdapter.ShoppingViewHolder shoppingViewHolder) {
		this.kind = 4;
		this.callback = shoppingClickListener;
		this.item = ingredientsTable;
		this.viewHolder = shoppingViewHolder;
	}

	/**
	 * Used by IngredientViewHolder.bind for each bound row.
	 */
	public ClickHandler(IngredientsAdapter.IngredientItemClickListener ingredientsItemClick, GroceryItem ingredientsTable, IngredientsAdapter.IngredientViewHolder ingredientViewHolder) {
		this.kind = 0;
		this.callback = ingredientsItemClick;
		this.item = ingredientsTable;
		this.viewHolder = ingredientViewHolder;
	}

	public ClickHandler(RecipeDetailsAdapter.RecipeActionListener recipeActionListener, Recipe recipe, RecipeDetailsAdapter.HeaderViewHolder headerViewHolder) {
		this.kind = 1;
		this.callback = recipeActionListener;
		this.item = recipe;
		this.viewHolder = headerViewHolder;
	}

	public ClickHandler(RecipeAdapter.RecipeClickListener recipeClick, Recipe recipeTable, RecipeAdapter.RecipeViewHolder recipeViewHolder) {
		this.kind = 2;
		this.callback = recipeClick;
		this.item = recipeTable;
		this.viewHolder = recipeViewHolder;
	}

	public ClickHandler(SearchResultAdapter.SearchClickListener searchClick, Recipe recipeTable, SearchResultAdapter.SearchViewHolder searchViewHolder) {
		this.kind = 3;
		this.callback = searchClick;
		this.item = recipeTable;
		this.viewHolder = searchViewHolder;
	}
}
