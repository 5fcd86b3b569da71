/*
 * Supplies the cards of one recipe type as a list adapter fed by submitted recipe lists. The
 * nested holder's static bind fills a card's text and image and is shared with
 * RecipeHorizontalAdapter. The nested comparator lets the list diff old and new lists instead of
 * redrawing every card.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import kotlin.jvm.internal.Intrinsics;
import model.Recipe;
import util.ImageLoader;

/**
 * Horizontal row of the recipes of one type; a card opens the recipe through openRecipeById.
 */
public final class RecipeSectionAdapter extends androidx.recyclerview.widget.ListAdapter<Recipe, RecyclerView.ViewHolder> {
	public Context context;
	public RecipeSectionClickListener clickListener;

	public interface RecipeSectionClickListener {
		void openRecipeById(Recipe recipe);
	}

	public static final class RecipeCardHolder extends RecyclerView.ViewHolder {
		public RecipeCardHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Static so that any adapter inflating recipe_horizontal_item can fill the card without
		 * owning a RecipeCardHolder.
		 */
		static void bind(View itemView, Recipe recipe) {
			((TextView) itemView.findViewById(R.id.deleteBtn)).setText(recipe.name);
			((TextView) itemView.findViewById(R.id.recipeTime)).setText(recipe.time);
			ImageLoader.loadImage(itemView.getContext(), recipe.image, (ImageView) itemView.findViewById(R.id.recipeImage));
		}
	}

	/**
	 * Recipes match by id; contents by name, favourite flag and last view.
	 */
	static final class RecipeComparator extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Recipe> {
		@Override
		public boolean areContentsTheSame(Recipe oldItem, Recipe newItem) {
			// Intrinsics.areEqual treats two null names as equal, so a null name does not throw
			// here.
			return Intrinsics.areEqual(oldItem.name, newItem.name) && oldItem.favorite == newItem.favorite && oldItem.lastViewed == newItem.lastViewed;
		}

		@Override
		public boolean areItemsTheSame(Recipe oldItem, Recipe newItem) {
			// Identity is the row key id, not recipeId; two rows with the same id are one item
			// even when their contents differ.
			return oldItem.id == newItem.id;
		}
	}

	public RecipeSectionAdapter(Context context, RecipeSectionClickListener clickListener) {
		super(new RecipeComparator());
		this.context = context;
		this.clickListener = clickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecipeCardHolder(ViewInflater.inflate(parent, R.layout.recipe_horizontal_item, parent, false, "recipe_horizontal_item"));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Recipe recipe = getItem(position);
		RecipeCardHolder.bind(holder.itemView, recipe);
		// Set on each bind rather than on creation, because a holder is reused for other positions
		// and must report the recipe it now shows.
		holder.itemView.findViewById(R.id.mainCard).setOnClickListener(view -> clickListener.openRecipeById(recipe));
	}
}
