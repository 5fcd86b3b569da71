/*
 * Forwards each emitted favourites list to the fragment's adapter through setRecipes, with no
 * copying or filtering here.
 */
package ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lornetor.eggdietplan.fragments.FavoriteFragment;

import java.util.List;

import model.Recipe;

/**
 * Puts the current favourites into the favourites list.
 */
public final class FavoriteObserver implements Observer<List<Recipe>> {
    public final FavoriteFragment fragment;
    public final View view;

    public FavoriteObserver(FavoriteFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(List<Recipe> recipes) {
        // Reads fragment.adapter on every emission, so the adapter must exist before the first
        // list arrives.
        fragment.adapter.setRecipes(recipes);
    }
}
