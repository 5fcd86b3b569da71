/*
 * Lists all recipes from the repository in a RecyclerView with a ReminderAdapter, keeping the
 * bottom navigation bar visible. A fragment-scoped MyRecipeViewModel supplies getAllRecipes()
 * LiveData, observed by a MyRecipeObserver for the view's lifetime. While the fragment is resumed,
 * refreshReceiver is registered under the action "BROADCAST_REFRESH" and, on each such broadcast,
 * sets the adapter on the list again. onPause undoes that registration, so onResume and onPause
 * must stay paired. A tap opens the recipe's details and a long press opens the share screen.
 */
package com.lornetor.eggdietplan.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.adapter.ReminderAdapter;

import androidx.navigation.NavController;

import com.lornetor.eggdietplan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import model.Recipe;

import ui.MyRecipeObserver;
import navigation.ActionToRecipeDetails;
import navigation.ActionToRecipeShare;

import viewmodels.MyRecipeViewModel;

/**
 * Class responsible for displaying list of
 * all the recipes in the db
 */
public final class MyRecipeFragment extends Fragment implements ReminderAdapter.ReminderClickListener {
    public static final int CLASS_ID;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MyRecipeViewModel secondFragmentViewModel;
    public ReminderAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Created once in the constructor and reused by every onResume and onPause pair. It reads
     * recyclerView and adapter when a broadcast arrives, so it acts on whichever list the current
     * view created.
     */
    public BroadcastReceiver refreshReceiver;

    static {
        CLASS_ID = 0;
    }

    public MyRecipeFragment() {
        this.refreshReceiver = (new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                RecyclerView recyclerView = MyRecipeFragment.this.recyclerView;
                if (recyclerView != null) {
                    // Setting the adapter again makes the RecyclerView drop its item views and
                    // rebind every item from the adapter.
                    recyclerView.setAdapter(MyRecipeFragment.this.adapter);
                }

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_second, container, false);
        Activity activity = getActivity();
        BottomNavigationView bottomNavigationView = activity == null ? null : activity.findViewById(R.id.bottomNavigationView);

        if(bottomNavigationView != null)
            bottomNavigationView.setVisibility(View.VISIBLE);

        MyRecipeViewModel secondFragmentViewModel = new ViewModelProvider(this).get(MyRecipeViewModel.class);
        this.secondFragmentViewModel = secondFragmentViewModel;
        // Kept in the field as well as locally so the refresh receiver can reach the list later.
        RecyclerView recipeList = this.recyclerView = view.findViewById(R.id.shoppingRecyclerview);
        if(recipeList != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            recipeList.setLayoutManager(layoutManager);
        }

        RecyclerView fixedSizeList = this.recyclerView;
        if(fixedSizeList != null) {
            fixedSizeList.setHasFixedSize(true);
        }
        MyRecipeFragment listener = this;
        this.adapter = new ReminderAdapter(listener);
        MyRecipeViewModel viewModel = this.secondFragmentViewModel;
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondFragmentViewModel");
            throw null;
        }
        // When the repository is null, no LiveData is observed, so nothing feeds the adapter from
        // this method.
        LiveData recipes = viewModel.repository == null ? null : viewModel.repository.getAllRecipes();
        if(recipes != null) {
            recipes.observe(getViewLifecycleOwner(), new MyRecipeObserver(this, view));
        }

        RecyclerView adapterList = this.recyclerView;
        if(adapterList != null) {
            adapterList.setAdapter(this.adapter);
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
    public void onPause() {
        b1.a_2 broadcastManager = b1.a_2.a(requireContext());
        BroadcastReceiver receiver = this.refreshReceiver;
        // unregisters the refresh receiver from the local broadcast manager
        synchronized(broadcastManager.b) {
            // Removing the receiver's entry from b returns every record it was registered with.
            // Each record gets d set to true, and its actions are then walked so that the matching
            // entries in c are removed too.
            ArrayList<b1.a_2.c_2> filters = broadcastManager.b.remove(receiver);
            if (filters != null) {
                for(int i = filters.size() - 1; i >= 0; --i) {
                    b1.a_2.c_2 filter = filters.get(i);
                    filter.d = true;

                    for(int match = 0; match < filter.a.countActions(); ++match) {
                        String action = filter.a.getAction(match);
                        ArrayList<b1.a_2.c_2> entries = broadcastManager.c.get(action);
                        if (entries != null) {
                            // The loop runs from the end so that removing by index does not shift
                            // entries that have not been visited yet.
                            for(int j = entries.size() - 1; j >= 0; --j) {
                                b1.a_2.c_2 receiverFilter = entries.get(j);
                                // Only entries for this receiver are dropped; other receivers
                                // listed under the same action stay.
                                if (receiverFilter.b == receiver) {
                                    receiverFilter.d = true;
                                    entries.remove(j);
                                }
                            }

                            // An action with no entries left is removed from c altogether, so c
                            // holds no empty lists.
                            if (entries.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        b1.a_2 broadcastManager = b1.a_2.a(requireContext());
        BroadcastReceiver receiver = this.refreshReceiver;
        // The only action registered here; a broadcast must use this exact string for the list to
        // be refreshed.
        IntentFilter intentFilter = new IntentFilter("BROADCAST_REFRESH");
        // registers the refresh receiver with the local broadcast manager
        synchronized(broadcastManager.b) {
            // One record is shared between the receiver's list in b and each action's list in c,
            // which is what lets onPause find it and set its d from both sides.
            b1.a_2.c_2 record = new b1.a_2.c_2(intentFilter, receiver);
            // A second onResume without an onPause in between adds another record to both lists.
            ArrayList<b1.a_2.c_2> filters = broadcastManager.b.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                broadcastManager.b.put(receiver, filters);
            }
            filters.add(record);
            for(int i = 0; i < intentFilter.countActions(); ++i) {
                String action = intentFilter.getAction(i);
                ArrayList<b1.a_2.c_2> entries = broadcastManager.c.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    broadcastManager.c.put(action, entries);
                }
                entries.add(record);
            }
        }
        super.onResume();
    }


    @Override
    public void onItemClick(Recipe recipe) {
        NavController navController = NavHostFragment.findNavController(this);
        // Opens the details screen for this recipe's id, passing false as the second argument.
        ActionToRecipeDetails directions = new ActionToRecipeDetails(recipe.id, false);
        navController.navigate(directions);
    }

    @Override
    public void onItemLongClick(Recipe recipe) {
        NavController action = NavHostFragment.findNavController(this);
        // A long press opens the share screen for the recipe's id instead of its details.
        ActionToRecipeShare directions = new ActionToRecipeShare(recipe.id);
        action.navigate(directions);
    }
}
