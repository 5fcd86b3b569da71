package com.lornetor.eggdietplan.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FavoriteAdapter;

import c1.i_2;

import com.lornetor.eggdietplan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import e.g_2;

import java.util.LinkedHashMap;
import java.util.Map;

import models.Recipe;

import repository.RecipeRepository;

import ui.FavoriteObserver;
import ui.FavoriteToDetailAction;

import viewmodels.FavoriteViewModel;

/**
 * Class responsible for displaying list of all the
 * favorite recipe
 *
 */

public final class FavoriteFragment extends Fragment implements FavoriteAdapter.FavoriteClickListener {

    /**
     * Always zero, set in the static block below; nothing in this class reads it.
     */
    public static final int CLASS_ID;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public FavoriteViewModel viewModel;
    public FavoriteAdapter adapter;

    static {
        CLASS_ID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                     ViewGroup container,
                     Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_favorite, container, false);
        Activity activity = B();
        BottomNavigationView bottomNavigationView = activity == null ? null : activity.findViewById(R.id.bottomNavigationView);
        if(bottomNavigationView != null)
            bottomNavigationView.setVisibility(View.VISIBLE);

        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        RecyclerView recyclerView;
        recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        if(recyclerView != null) {
            RecyclerView recipeList = recyclerView;
            r0();
            // Orientation 1 gives a vertical list; the context result above is ignored.
            LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
            recipeList.setLayoutManager(layoutManager);
        }


        recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        if(recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }

        FragmentActivity fragmentManager = p0();
        // The adapter is built before the observer is registered, and attached after it.
        adapter = new FavoriteAdapter(fragmentManager, this);

        LiveData recipes = viewModel == null ? null : viewModel.recipes;
        if(recipes != null) {
            // Observed with the view lifecycle, so updates stop when the view is destroyed.
            recipes.observe(N(), new FavoriteObserver(this, view));
        }

        recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        if(recyclerView != null) {
            RecyclerView recipeList = recyclerView;
            recipeList.setAdapter(adapter);
        }

        return view;
    }


    @Override
    public void Y() {
        super.Y();
    }

    @Override
    public void Z() {
        super.Z();
        viewCache.clear();
    }

    @Override
    public void onRecipeClick(Recipe recipe) {
        i_2 navController = g_2.b(this);
        // false is passed as the second action argument, as the recipe list does.
        FavoriteToDetailAction directions = new FavoriteToDetailAction(recipe.id, false);
        navController.m(directions);
    }

    @Override
    public void onFavClick(Recipe recipe, FloatingActionButton fab) {
        // Any favorite value other than 0 or 1 changes nothing, though the recipe is still saved
        // below.
        if (recipe.favorite == 0) {
            recipe.favorite = 1;
            fab.setImageResource(R.drawable.ic_favorite_red);
            // The snackbar is anchored to this fragment's root view.
            Snackbar.make(s0(), "Added In Favorite List", Snackbar.LENGTH_SHORT).k();
        } else if (recipe.favorite == 1) {
            recipe.favorite = 0;
            fab.setImageResource(R.drawable.ic_favorite);
            Snackbar.make(s0(), "Removed From Favorite List", Snackbar.LENGTH_SHORT).k();
        }
        RecipeRepository recipeRepository = viewModel == null ? null : viewModel.repository;
        // The flag and icon change before the save, so the UI updates even if no repository is
        // available.
        if(recipeRepository != null)
            recipeRepository.updateRecipe(recipe);
    }
}
