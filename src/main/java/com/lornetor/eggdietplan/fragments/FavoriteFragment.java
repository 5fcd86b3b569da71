/*
 * Lists the favorite recipes, with the bottom navigation bar shown. A fragment-scoped
 * FavoriteViewModel supplies a recipes LiveData, observed by a FavoriteObserver for the view's
 * lifetime. The RecyclerView gets a vertical LinearLayoutManager and a RecipeAdapter. Tapping a
 * recipe opens its details. The favorite button toggles the recipe's favorite flag between 0 and
 * 1, updates the icon, shows a snackbar and writes the recipe back through the repository.
 */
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

import app.diet.adapter.RecipeAdapter;

import androidx.navigation.NavController;

import com.lornetor.eggdietplan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.navigation.fragment.NavHostFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import model.Recipe;

import repository.RecipeRepository;

import ui.FavoriteObserver;
import navigation.ActionToRecipeDetails;

import viewmodels.FavoriteViewModel;

/**
 * Class responsible for displaying list of all the
 * favorite recipe
 *
 */

public final class FavoriteFragment extends Fragment implements RecipeAdapter.RecipeClickListener {

    public static final int CLASS_ID;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public FavoriteViewModel viewModel;
    /**
     * Created in onCreateView with the hosting activity and with this fragment as the click
     * listener.
     */
    public RecipeAdapter adapter;

    static {
        CLASS_ID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                     ViewGroup container,
                     Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_favorite, container, false);
        Activity activity = getActivity();
        BottomNavigationView bottomNavigationView = activity == null ? null : activity.findViewById(R.id.bottomNavigationView);
        if(bottomNavigationView != null)
            bottomNavigationView.setVisibility(View.VISIBLE);

        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        RecyclerView recyclerView;
        // Each setup step looks the list up again and skips itself when the layout has no view
        // with this id.
        recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        if(recyclerView != null) {
            RecyclerView recipeList = recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            recipeList.setLayoutManager(layoutManager);
        }


        recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        if(recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }

        FragmentActivity fragmentManager = requireActivity();
        // Built before the observer is registered, so the field is already set when recipe data
        // arrives.
        adapter = new RecipeAdapter(fragmentManager, this);

        LiveData recipes = viewModel == null ? null : viewModel.recipes;
        if(recipes != null) {
            recipes.observe(getViewLifecycleOwner(), new FavoriteObserver(this, view));
        }

        recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        if(recyclerView != null) {
            RecyclerView recipeList = recyclerView;
            recipeList.setAdapter(adapter);
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onRecipeClick(Recipe recipe) {
        NavController navController = NavHostFragment.findNavController(this);
        // Opens the details screen for this recipe's id, with the second argument passed as false
        // on this path.
        ActionToRecipeDetails directions = new ActionToRecipeDetails(recipe.id, false);
        navController.navigate(directions);
    }

    @Override
    public void onFavClick(Recipe recipe, FloatingActionButton fab) {
        // Toggles the flag in place on the passed Recipe. A value of 0 becomes 1, with the red
        // heart and an "Added" snackbar; a value of 1 becomes 0, with the plain favorite icon and
        // a "Removed" snackbar. Any other value is left unchanged with no snackbar, but the recipe
        // is still written back below.
        if (recipe.favorite == 0) {
            recipe.favorite = 1;
            fab.setImageResource(R.drawable.ic_favorite_red);
            Snackbar.make(requireView(), "Added In Favorite List", Snackbar.LENGTH_SHORT).show();
        } else if (recipe.favorite == 1) {
            recipe.favorite = 0;
            fab.setImageResource(R.drawable.ic_favorite);
            Snackbar.make(requireView(), "Removed From Favorite List", Snackbar.LENGTH_SHORT).show();
        }
        // The change is persisted through the repository. When the view model or its repository is
        // null, it stays only on the in-memory object.
        RecipeRepository recipeRepository = viewModel == null ? null : viewModel.repository;
        if(recipeRepository != null)
            recipeRepository.updateRecipe(recipe);
    }
}
