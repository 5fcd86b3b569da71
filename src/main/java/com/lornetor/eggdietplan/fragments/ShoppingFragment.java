/*
 * Shows the grocery list and reacts to presses on its rows. onCreateView builds the repository and
 * adapter, then observes the grocery list so every change replaces the adapter's items. Toggling
 * an item writes it back through the repository, and the observed list then brings the change to
 * the screen. A press on a heading opens that recipe's details.
 */
package com.lornetor.eggdietplan.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.adapter.ShoppingAdapter;

import com.lornetor.eggdietplan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import model.GroceryItem;

import navigation.ActionToRecipeDetails;

import repository.RecipeRepository;

/**
 * Class responsible for displaying the grocery list,
 * with each recipe's ingredients under one heading
 */
public final class ShoppingFragment extends Fragment implements ShoppingAdapter.ShoppingClickListener {
    public RecipeRepository repository;
    public ShoppingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_shopping, container, false);
        Activity activity = getActivity();
        // getActivity can be null when the fragment is not attached, so the bottom bar is looked
        // up only when there is an activity.
        BottomNavigationView bottomNavigationView = activity == null ? null : activity.findViewById(R.id.bottomNavigationView);
        if (bottomNavigationView != null)
            bottomNavigationView.setVisibility(View.VISIBLE);

        // The repository and adapter are made before the observer below, which uses both.
        repository = new RecipeRepository();
        adapter = new ShoppingAdapter(requireContext(), this);
        RecyclerView recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The list arrives grouped by recipe, so ShoppingAdapter draws one heading per recipe.
        repository.getGroceryList().observe(getViewLifecycleOwner(), items -> {
            // The whole list is swapped in and every row redrawn, since ShoppingAdapter is given
            // no diff.
            adapter.ingredients = items;
            adapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onCheckChanged(GroceryItem ingredients, TextView textView, CheckBox checkBox) {
        // Marks the item bought or not; the saved change comes back through the list and
        // redraws the row.
        ingredients.shopped = !ingredients.shopped;
        // The flipped flag is saved straight away; nothing on screen changes until the observed
        // list sends the saved row back.
        repository.updateGroceryItem(ingredients);
    }

    @Override
    public void onFavoriteClick(GroceryItem ingredients) {
        // Acts on the item's recipe id, so it reaches every row of that recipe, not just the
        // pressed one.
        repository.resetChecked(ingredients.recipeId);
    }

    @Override
    public void onItemClick(GroceryItem ingredients) {
        // Navigates by recipe id, which the grocery item carries, so no recipe row is loaded here.
        NavHostFragment.findNavController(this).navigate(new ActionToRecipeDetails(ingredients.recipeId, false));
    }
}
