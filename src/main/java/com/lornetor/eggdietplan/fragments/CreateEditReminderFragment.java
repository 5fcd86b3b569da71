/*
 * Screen for creating or editing a reminder tied to a recipe. onCreateView reads the required
 * "recipeID" argument, builds a Room LiveData query for that recipe, and hands its rows to a
 * RecipeObserver. The observer also gets the content field, the time and date rows and their
 * labels, the remind-me switch and a fresh Calendar. The fragment-scoped ReminderViewModel's
 * timeData and dateData feed the time and date labels through TextObservers. A banner ad is loaded
 * last and shown once it has loaded; its pause, resume and destroy follow the fragment lifecycle.
 */
package com.lornetor.eggdietplan.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lornetor.eggdietplan.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import dao.RecipeMiscDaoImpl;
import db.RecipeQueryCallable;

import androidx.room.RoomSQLiteQuery;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import repository.RecipeRepository;

import ui.CreateEditReminderArgs;
import ui.RecipeObserver;
import ui.TextObserver;

import viewmodels.ReminderViewModel;

/**
 * Class Responsible for creating as well as
 * updating the reminder
 */

public final class CreateEditReminderFragment extends Fragment {
    public static final int CLASS_ID;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Created per fragment in onCreateView, which reads its repository and its time and date
     * LiveData.
     */
    public ReminderViewModel viewModel;

    public Calendar calendar;

    static {
        CLASS_ID = 0;
    }

    /**
     * Same precondition as elsewhere: it throws until onCreateView has assigned adView, and the
     * lifecycle callbacks below rely on that assignment.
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
    public View onCreateView(LayoutInflater layoutInflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.create_edit_reminder_fragment, container, false);
        setHasOptionsMenu(true);
        TextView timeTv = view == null ? null : view.findViewById(R.id.time);
        TextView dateTv = view == null ? null : view.findViewById(R.id.date);
        EditText content = view == null ? null : view.findViewById(R.id.reminder_content);
        SwitchMaterial remindMeSwitch = view == null ? null : view.findViewById(R.id.remindMeSwitch);
        LinearLayout timeRow = view == null ? null : view.findViewById(R.id.time_row);
        LinearLayout dateRow = view == null ? null : view.findViewById(R.id.date_row);
        // Fragment-scoped, so this ViewModel lives as long as this fragment rather than as long as
        // the activity.
        this.viewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        Activity activity = getActivity();
        BottomNavigationView bottomNavigationView = activity == null ?  null : activity.findViewById(R.id.bottomNavigationView);
        if(bottomNavigationView != null)
            bottomNavigationView.setVisibility(View.GONE);

        Calendar calendar = Calendar.getInstance();
        int recipeId;
        Bundle bundle = getArguments();
        // With no arguments at all, the whole recipe setup is skipped. Arguments that lack
        // "recipeID" throw below instead.
        if(bundle != null) {
            // Sets the class loader so that values unparcelled from the bundle resolve against
            // this app's classes.
            bundle.setClassLoader(CreateEditReminderArgs.class.getClassLoader());
            if (bundle.containsKey("recipeID")) {
                recipeId = bundle.getInt("recipeID");
                boolean comeFromNotification = false;
                if (bundle.containsKey("comeFromNotification")) {
                    comeFromNotification = bundle.getBoolean("comeFromNotification");
                }

                if (viewModel != null) {
                    // live query for the recipe the reminder belongs to
                    LiveData recipe = null;
                    RecipeRepository recipeRepository = viewModel.repository;
                    if (recipeRepository != null) {
                        RecipeMiscDaoImpl recipeDao = (RecipeMiscDaoImpl) recipeRepository.database.instructionsDao();
                        Objects.requireNonNull(recipeDao);
                        // Acquires a pooled query with one bind slot. The recipe id fills slot 1,
                        // so the query returns the recipe_table rows whose recipe_id matches.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recipe_table WHERE recipe_id = ?", 1);
                        query.bindLong(1, recipeId);
                        // The invalidation tracker reruns RecipeQueryCallable whenever
                        // recipe_table changes, so the LiveData keeps reflecting the current row.
                        // The false argument means the query is not run inside a transaction.
                        recipe = recipeDao.database.getInvalidationTracker().createLiveData(new String[]{"recipe_table"}, false, new RecipeQueryCallable(recipeDao, query));
                    }
                    // Tying the observer to the view lifecycle owner stops updates when the view
                    // is destroyed, so the observer never touches the views of a dead hierarchy.
                    if(recipe != null)
                        recipe.observe(getViewLifecycleOwner(), new RecipeObserver(this, content, timeRow, dateRow, timeTv, dateTv, remindMeSwitch, calendar));
                }

                LiveData timeData = viewModel == null ? null : viewModel.timeData;
                if(timeData != null)
                    timeData.observe(getViewLifecycleOwner(), new TextObserver(timeTv, 0));

                LiveData dateData = viewModel == null ? null : viewModel.dateData;
                if(dateData != null)
                    dateData.observe(getViewLifecycleOwner(), new TextObserver(dateTv, 1));

                if(timeTv != null)
                    timeTv.setText(String.valueOf(recipeId));
            } else {
                throw new IllegalArgumentException("Required argument \"recipeID\" is missing and does not have an android:defaultValue");
            }
        }

        View view1 = view.findViewById(R.id.admobBanner);
        AdView banner = (AdView)view1;
        this.adView = banner;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The listener is attached before loadAd so the load callback cannot be missed. The banner
        // is made visible only once an ad has actually loaded.
        this.getAdView().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                CreateEditReminderFragment.this.getAdView().setVisibility(View.VISIBLE);
            }
        });
        this.getAdView().loadAd(adRequest);
        return view;
    }
    @Override
    public void onDestroy() {
        this.getAdView().destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps findCachedViewById from returning views of a destroyed hierarchy
        // after the view is created again.
        viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getAdView().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getAdView().resume();
    }

    /**
     * Looks a view up in the fragment's view and caches it
     */
    public View findCachedViewById(int id) {
        // A cache hit returns at once. On a miss the root view is searched, and only non-null
        // results are stored, so an id that is absent is searched again on every call. Returns
        // null while the fragment has no view, such as before onCreateView returns or after
        // onDestroyView.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null)
                return null;
            view = root.findViewById(id);
            if (view != null)
                viewCache.put(id, view);
        }
        return view;
    }

}
