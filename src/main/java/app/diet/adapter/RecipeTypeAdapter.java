/*
 * Shows a fixed list of recipe types, one card per entry, each with the type's name. The list is
 * kept as given and read on every count and bind, so a change to it shows only after the adapter
 * is told of it.
 */
package app.diet.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import java.util.List;

import models.RecipeType;

/**
 * Row of recipe type cards; a card opens that type's list.
 */
public final class RecipeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public List<RecipeType> recipeTypes;
	public RecipeTypeClickListener clickListener;

	public interface RecipeTypeClickListener {
		void onRecipeTypeClick(RecipeType recipeType);
	}

	public RecipeTypeAdapter(List<RecipeType> recipeTypes, RecipeTypeClickListener clickListener) {
		this.recipeTypes = recipeTypes;
		this.clickListener = clickListener;
	}

	@Override
	public int getItemCount() {
		return recipeTypes.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
		// the inflated card.
		return new RecyclerView.ViewHolder(ViewInflater.inflate(parent, R.layout.recipe_type_item, parent, false, "recipe_type_item")) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RecipeType recipeType = recipeTypes.get(position);
		((TextView) holder.itemView.findViewById(R.id.typeName)).setText(recipeType.getName());
		// Each bind captures the type at that position, so a reused card reports its current type.
		holder.itemView.findViewById(R.id.mainCard).setOnClickListener(view -> clickListener.onRecipeTypeClick(recipeType));
	}
}
