package app.diet.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import model.Recipe;

/**
 * Share button of the details header (kind 0), image card of a recipe row (kind 1), or a
 * snackbar action that navigates from a fragment (kind 2).
 */
public final class RecipeShareClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors to 0, 1 or 2; onClick casts listener and item by this value, so
     * they must stay paired.
     */
    public final int kind;
    public final Object listener;
    public final Object item;

    public RecipeShareClickListener(RecipeDetailsAdapter.RecipeActionListener listener, Recipe recipe) {
        this.kind = 0;
        this.listener = listener;
        this.item = recipe;
    }

    public RecipeShareClickListener(RecipeAdapter.RecipeClickListener listener, Recipe recipe) {
        this.kind = 1;
        this.listener = listener;
        this.item = recipe;
    }

    public RecipeShareClickListener(Fragment fragment, NavDirections directions) {
        this.kind = 2;
        this.listener = fragment;
        this.item = directions;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The header's share button sends the recipe as text.
                ((RecipeDetailsAdapter.RecipeActionListener) listener).onAddToMyListClick((Recipe) item);
                return;
            case 1:
                ((RecipeAdapter.RecipeClickListener) listener).onRecipeClick((Recipe) item);
                return;
            // Covers kind 2, the only other value a constructor sets.
            default:
                // findNavController throws if the fragment is not hosted in navigation.
                NavHostFragment.findNavController((Fragment) listener).navigate((NavDirections) item);
        }
    }
}
