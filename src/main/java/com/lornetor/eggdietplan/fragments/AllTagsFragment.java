/*
 * Shows every recipe tag in a RecyclerView laid out by Flexbox, with a banner ad below it. The tag
 * list comes from the activity-scoped AllTagsViewModel's repository: its TagService is handed to a
 * LoadTagsTask, and the task's result is awaited inside onCreateView before it is submitted to the
 * TagsAdapter. The adapter's onTagRemoved callback navigates to the tag search screen with the
 * given tag. The bottom navigation bar is hidden while this screen is built, and the ad view
 * follows the fragment's pause, resume and destroy.
 */
package com.lornetor.eggdietplan.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.adapter.TagsAdapter;

import com.lornetor.eggdietplan.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.TagService;

import androidx.navigation.fragment.NavHostFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import repository.RecipeRepository;

import navigation.ActionToTagSearch;

import viewmodels.AllTagsViewModel;

/**
 * Class responsible for displaying
 * all the tags available
 */

public final class AllTagsFragment extends Fragment implements TagsAdapter.TagsClickListener {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the banner assigned in onCreateView; before that assignment it throws the Kotlin
     * uninitialized-property exception named "mAdView", so onPause, onResume and onDestroy depend
     * on the view having been created. The throw null only gives that branch no way to fall
     * through.
     */
    public final AdView getAdView() {
        AdView adView = this.adView;
        if (adView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        return adView;
    }

    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tags_result, container, false);
        setHasOptionsMenu(true);
        Activity activity = getActivity();
        BottomNavigationView bottomNavigationView = activity == null ? null : activity.findViewById(R.id.bottomNavigationView);
        if(bottomNavigationView != null)
            bottomNavigationView.setVisibility(View.GONE);
        FragmentActivity fragmentManager = requireActivity();
        // Scoped to the activity, so the same AllTagsViewModel instance is shared with other
        // fragments of that activity and outlives this fragment's view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragmentManager);
        final AllTagsViewModel allTagsViewModel = viewModelProvider.get(AllTagsViewModel.class);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(),0, 1);
        flexboxLayoutManager.setJustifyContent(5);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        Context context =  requireContext();
        ListAdapter<String, RecyclerView.ViewHolder> adapter = new TagsAdapter(context,this);
        RecipeRepository recipeRepository =  allTagsViewModel.repository;
        List<String> tags = null;
        if (recipeRepository != null) {
            TagService tagService = recipeRepository.tagService;
            Objects.requireNonNull(tagService);
            // the tags are loaded in the background and awaited here
            try {
                // get() blocks the main thread until the background load finishes. A checked
                // InterruptedException or ExecutionException from it is thrown on unchanged
                // through rethrow.
                tags = (List<String>) new RecipeRepository.LoadTagsTask(tagService).execute(new Void[0]).get();
            } catch (Exception e) {
                throw rethrow(e);
            }
        }
        // When the repository is null, tags is still null here, and ListAdapter treats a null list
        // as an empty one.
        adapter.submitList(tags);
        recyclerView.setAdapter(adapter);

        View view1 = view.findViewById(R.id.admobBanner);
        AdView banner = (AdView)view1;
        this.adView = banner;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The field must be assigned before this call, because getAdView throws while it is null.
        this.getAdView().loadAd(adRequest);

        return view;
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before the base class tears the fragment down.
        this.getAdView().destroy();
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing after the base onPause mirrors onResume, which resumes the banner after the base
        // onResume.
        this.getAdView().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getAdView().resume();
    }

    @Override
    public void onClearAll() {
    }

    @Override
    public void onTagRemoved(String tag) {
        // Opens the tag search screen, passing the given tag as the navigation argument.
        NavHostFragment.findNavController(this).navigate(new ActionToTagSearch(tag));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                ComponentActivity componentActivity = getActivity();
                if (componentActivity != null)
                    componentActivity.onBackPressed();
            }
        }
        return false;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so any Throwable, checked or not, is thrown exactly as it is. The RuntimeException
        // return type only lets callers write throw rethrow(e), so the path visibly ends. For
        // example, an ExecutionException from the tag task leaves onCreateView without being
        // wrapped.
        throw (T) thrown;
    }
}
