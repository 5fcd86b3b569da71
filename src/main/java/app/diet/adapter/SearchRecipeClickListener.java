/*
 * Forwards a press on a search result row to the search listener with that row's recipe.
 */
package app.diet.adapter;

import android.view.View;

import model.Recipe;

/**
 * Opens the recipe of a search result row.
 */
public final class SearchRecipeClickListener implements View.OnClickListener {
    public final SearchResultAdapter.SearchClickListener listener;
    public final Recipe recipe;

    public SearchRecipeClickListener(SearchResultAdapter.SearchClickListener listener, Recipe recipe) {
        this.listener = listener;
        this.recipe = recipe;
    }

    @Override
    public void onClick(View view) {
        // The recipe is fixed at construction, so the listener must be made anew for each bound
        // row.
        listener.onRecipeClick(recipe);
    }
}
