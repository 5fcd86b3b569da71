/*
 * Sets up the main screen each time the activity is created. It installs the toolbar as the action
 * bar and records first-run and launch-count state in shared preferences. On every third call it
 * starts an in-app review request, and the result goes to a ReviewFlowListener. It then makes
 * night mode follow the system and wires the toolbar and bottom navigation bar to the
 * NavController hosted in the fragment view. All preference writes go through one editor taken at
 * the start, and the view lookups only work after setContentView has inflated the layout.
 */
package com.lornetor.eggdietplan.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.lornetor.eggdietplan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.ReviewLogger;

import errors.ReviewRequestException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import listeners.ReviewFlowListener;

import review.InAppReviewManager;
import review.ReviewRequestRunnable;
import review.ReviewService;

import setup.FirstRunTask;

import tasks.PendingTask;
import tasks.TaskSource;

public final class MainActivity extends AppCompatActivity {
    public static final int NONE = 0;
    /**
     * Views looked up by id are kept here so that later lookups of the same id skip the view-tree
     * search.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Runs the whole screen setup in one pass; the review request and the navigation wiring both
     * depend on the layout set just below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The toolbar is read from the cache first and only searched for when absent; a view that
        // is found gets cached, while a miss leaves the cache unchanged.
        Map<Integer, View> cache = this.viewCache;
        View toolbarView = cache.get(R.id.toolbar);
        if (toolbarView == null && (toolbarView = getDelegate().findViewById(R.id.toolbar)) != null) {
            cache.put(R.id.toolbar, toolbarView);
        }
        // If the layout has no toolbar, this is null and the action bar is set to null.
        Toolbar toolbar = (Toolbar) toolbarView;
        getDelegate().setSupportActionBar(toolbar);
        // Mode 0 opens the preferences file privately; "MyPref" is the key store for every flag
        // below.
        SharedPreferences preferences = getSharedPreferences("MyPref", 0);
        // One editor is shared by every write in this method, and each apply() persists the edits
        // pending on it asynchronously.
        SharedPreferences.Editor editor = null;
        if (preferences != null) {
            editor = preferences.edit();
        }
        // Throws right here if the preferences could not be obtained, so the reads below never see
        // null.
        Intrinsics.checkNotNull(preferences);


        // The default of true makes a missing key count as a first run; once false is written,
        // this branch never runs again.
        if (preferences.getBoolean("firstTimeRun", true)) {
            Log.d("ContentValues", "First Time Run " + preferences.getBoolean("firstTimeRun", true));
            // run() is called directly, so the first-run work finishes on this thread before the
            // flags are saved.
            new FirstRunTask(this).run();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putBoolean("firstTimeRun", false);
                if (updated != null) {
                    updated.apply();
                }
            }
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putBoolean("ShowDailyNotification", true);
                if (updated != null) {
                    updated.apply();
                }
            }
        }


        // The counter goes up on every onCreate, recreations included; for example, a stored 2
        // becomes 3 and triggers the review below, while a stored 3 becomes 4 and does not.
        int appOpenCount = preferences.getInt("appOpenCount", 0);
        appOpenCount++;
        if (editor != null) {
            SharedPreferences.Editor updated = editor.putInt("appOpenCount", appOpenCount);
            if (updated != null) {
                updated.apply();
            }
        }

        // Every third count triggers the review request: 3, 6, 9 and so on.
        if (appOpenCount % 3 == 0) {
            Context applicationContext = this.getApplicationContext();
            // Falls back to the activity itself if no application context is available.
            final Context context = applicationContext == null ? this : applicationContext;

            final InAppReviewManager reviewManager = new InAppReviewManager(new ReviewService(context));

            ReviewService service = reviewManager.service;
            ReviewLogger logger = ReviewService.logger;
            logger.info("requestInAppReview (%s)", service.packageName);
            PendingTask request;
            // Without a connection, no request is sent; instead, an already-failed task carries
            // the exception so the listener still receives a completion.
            if (service.connection == null) {
                logger.error("Play Store app is either not installed or not the official version");
                ReviewRequestException exception = new ReviewRequestException(-1, 1);
                request = new PendingTask<>();
                request.setException(exception);
            } else {
                // The same TaskSource is passed twice to the runnable and also to execute, and the
                // pending task is read from it once the work is queued.
                TaskSource source = new TaskSource();
                service.connection.execute(new ReviewRequestRunnable(service, source, source), source);
                request = source.task;
            }
            Intrinsics.checkNotNullExpressionValue(request, "reviewManager.requestReviewFlow()");
            // The listener receives both the failed and the queued outcomes through this one
            // completion callback.
            request.addOnCompleteListener(new ReviewFlowListener(reviewManager, this));
        }

        // Night mode is reset to follow the system whenever another mode was set as the
        // process-wide default.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        BottomNavigationView bottomNavigationView = this.findViewById(R.id.bottomNavigationView); // Declarar el BottomNavigationView
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(this, "activity");
        final View fragmentView;
        // From API 28, requireViewById throws on its own for a missing id; older versions repeat
        // that check by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            fragmentView = this.requireViewById(R.id.fragment);
        } else {
            fragmentView = (View) this.findViewById(R.id.fragment);
            if (fragmentView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        Intrinsics.checkNotNullExpressionValue(fragmentView, "requireViewById<View>(activity, viewId)");
        View view = fragmentView;
        Object first;
        // Navigation.findNavController throws if the fragment view holds no NavController.
        first = Navigation.findNavController(this, R.id.fragment);

        NavController navController = (NavController) first;
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362079");
        } else {
            // These five destinations are treated as top level, so the action bar shows no Up
            // arrow on them.
            Integer[] elements = new Integer[]{R.id.dietDetailsFragment, R.id.homeFragment, R.id.favoriteFragment, R.id.myRecipeFragment, R.id.shoppingFragment};
            Intrinsics.checkNotNullParameter(elements, "elements");
            Intrinsics.checkNotNullParameter(elements, "<this>");
            // The set is sized for five entries, so the copy loop below never forces a resize.
            Collection destinationIds = new LinkedHashSet(MapsKt.mapCapacity(5));
            Intrinsics.checkNotNullParameter(elements, "<this>");
            Intrinsics.checkNotNullParameter(destinationIds, "destination");
            Integer[] source = elements;
            int index = 0;

            for (int count = elements.length; index < count; ++index) {
                Integer element = source[index];
                destinationIds.add(element);
            }

            Intrinsics.checkNotNullParameter(destinationIds, "topLevelDestinationIds");
            // The ids are copied into a plain HashSet, which is what the AppBarConfiguration
            // builder receives.
            Set topLevelDestinations = (Set) (new HashSet());
            ((HashSet) topLevelDestinations).addAll(destinationIds);
            // When no Up destination exists, navigate-up is not handled.
            AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(() -> false).build();
            Intrinsics.checkNotNullParameter(this, "<this>");
            Intrinsics.checkNotNullParameter(navController, "navController");
            Intrinsics.checkNotNullParameter(appBarConfiguration, "configuration");
            Intrinsics.checkNotNullParameter(this, "activity");
            Intrinsics.checkNotNullParameter(navController, "navController");
            Intrinsics.checkNotNullParameter(appBarConfiguration, "configuration");
            // The action bar title and Up button now track the current destination, using the
            // top-level set above.
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
            Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
            Intrinsics.checkNotNullParameter(bottomNavigationView, "<this>");
            Intrinsics.checkNotNullParameter(navController, "navController");
            Intrinsics.checkNotNullParameter(bottomNavigationView, "navigationBarView");
            Intrinsics.checkNotNullParameter(navController, "navController");
            // Item taps navigate, and the selected item follows each destination change.
            NavigationUI.setupWithNavController(bottomNavigationView, navController);
        }
    }


}
