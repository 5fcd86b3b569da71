/*
 * Filters a recipe list by a case-insensitive name match and pushes the matches, with the
 * lower-cased query, into a SearchResultAdapter. A new list from the observed LiveData, a query
 * edit and a submit all run the same filter, so the results follow both the latest list and the
 * current SearchView text.
 */
package n3;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.diet.adapter.SearchResultAdapter;
import model.Recipe;

/**
 * Shows the recipes whose name holds the search text, and filters again as the text changes.
 */
public final class SearchObserver implements Observer<List<Recipe>>, SearchView.OnQueryTextListener {
    public final SearchResultAdapter adapter;
    public final Fragment fragment;
    public final SearchView searchView;
    /**
     * Starts empty, so text typed before the first list arrives matches nothing.
     */
    public List<Recipe> recipes = new ArrayList<>();

    public SearchObserver(SearchResultAdapter adapter, Fragment fragment, SearchView searchView) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.searchView = searchView;
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onChanged(List<Recipe> recipes) {
        this.recipes = recipes;
        // Reapplies the current query to the new list; an empty query keeps every recipe, since
        // contains("") is true.
        onQueryTextChange(searchView.getQuery().toString());
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // The adapter colours the match in the lower-cased name, so the text is lower-cased too.
        String searchString = text.toLowerCase(Locale.getDefault());
        List<Recipe> found = new ArrayList<>();
        for (Recipe recipe : recipes) {
            if (recipe.name.toLowerCase(Locale.getDefault()).contains(searchString)) {
                found.add(recipe);
            }
        }
        adapter.searchString = searchString;
        adapter.recipes = found;
        adapter.notifyDataSetChanged();
        // Returning true marks the change as handled, so the SearchView takes no default action of
        // its own.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }
}
