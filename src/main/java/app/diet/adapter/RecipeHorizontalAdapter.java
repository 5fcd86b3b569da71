/*
 * Supplies a horizontal RecyclerView row of recipe cards from a submitted list of recipes. It
 * borrows the card holder, the binding and the diff rules from RecipeSectionAdapter, so both rows
 * look alike and update alike.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import model.Recipe;

/**
 * Horizontal row of recipe cards; a card opens the recipe through openNutrition.
 */
public final class RecipeHorizontalAdapter extends androidx.recyclerview.widget.ListAdapter<Recipe, RecyclerView.ViewHolder> {
	public Context context;
	public RecipeHorizontalClickListener clickListener;

	public interface RecipeHorizontalClickListener {
		void openNutrition(Recipe recipe);
	}

	public RecipeHorizontalAdapter(Context context, RecipeHorizontalClickListener clickListener) {
		// Recipes are matched by id and redrawn only when name, favourite flag or last view
		// change.
		super(new RecipeSectionAdapter.RecipeComparator());
		this.context = context;
		this.clickListener = clickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecipeSectionAdapter.RecipeCardHolder(ViewInflater.inflate(parent, R.layout.recipe_horizontal_item, parent, false, "recipe_horizontal_item"));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Recipe recipe = getItem(position);
		RecipeSectionAdapter.RecipeCardHolder.bind(holder.itemView, recipe);
		// The listener is set on every bind, so a recycled card always opens the recipe it now
		// shows.
		holder.itemView.findViewById(R.id.mainCard).setOnClickListener(view -> clickListener.openNutrition(recipe));
	}
}
