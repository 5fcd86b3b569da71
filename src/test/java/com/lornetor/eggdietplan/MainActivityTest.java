/*
 * Robolectric tests of the main activity. They cover the start screen, the bottom navigation to
 * each of the five screens, and the start-up work kept in the MyPref preferences: a first-run
 * task, an open counter and a review request on the third open.
 */
package com.lornetor.eggdietplan;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsDietPlanAndBottomNavigationOpensEachScreen() {
        AppTestSupport app = new AppTestSupport();
        assertEquals(R.id.dietDetailsFragment, app.destination());
        assertNotNull(AppTestSupport.withText(app.list(R.id.recyclerView), "Day 1"));
        BottomNavigationView bar = app.activity.findViewById(R.id.bottomNavigationView);
        // Parallel arrays: for each tap, the item id, the fragment's class name and the action bar
        // title, ending back on the plan screen.
        int[] ids = {R.id.homeFragment, R.id.favoriteFragment, R.id.myRecipeFragment, R.id.shoppingFragment, R.id.dietDetailsFragment};
        String[] screens = {"HomeFragment", "FavoriteFragment", "MyRecipeFragment", "ShoppingFragment", "DietDetailsFragment"};
        String[] titles = {"Recipes", "Favorites", "My Recipes", "Shopping List", "Diet Plan"};
        for (int i = 0; i < ids.length; i++) {
            app.click(bar.findViewById(ids[i]));
            assertEquals(ids[i], app.destination());
            assertEquals(screens[i], app.fragment().getClass().getSimpleName());
            assertEquals(titles[i], app.activity.getSupportActionBar().getTitle().toString());
            // The bar's selection must follow each destination.
            assertEquals(ids[i], bar.getSelectedItemId());
        }
        assertNotNull(AppTestSupport.withText(app.list(R.id.recyclerView), "Day 1"));
    }

    @Test
    public void firstRunTaskRunsOnceAndEveryThirdOpenAsksForReview() {
        // Set to NO before start, so the later check shows that the app itself switched the mode
        // to follow the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        AppTestSupport app = new AppTestSupport();
        SharedPreferences prefs = app.activity.getSharedPreferences("MyPref", 0);
        // Each default is the opposite of the expected value, so a missing key fails.
        assertFalse(prefs.getBoolean("firstTimeRun", true));
        assertTrue(prefs.getBoolean("ShowDailyNotification", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // The user turned the notification off; a later start must not run the first-run task again.
        prefs.edit().putBoolean("ShowDailyNotification", false).commit();
        // Preferences persist between activities in one test, and each new AppTestSupport starts
        // the activity again, adding one to appOpenCount; the review request must appear only at
        // open 3.
        for (int open = 1; open <= 3; open++) {
            assertEquals(open, prefs.getInt("appOpenCount", 0));
            assertEquals(open == 3 ? 1 : 0, reviewRequests());
            if (open < 3) {
                app = new AppTestSupport();
            }
        }
        assertFalse(prefs.getBoolean("ShowDailyNotification", true));
        assertFalse(prefs.getBoolean("firstTimeRun", true));
        // The recipe table must hold exactly 24 rows after all three starts.
        try (Cursor c = app.database().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM recipe_table")) {
            c.moveToFirst();
            assertEquals(24, c.getInt(0));
        }
        // The third open: the review stand-in fails, the listener logs it and the app goes on.
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("ReviewFlow").get(0).type);
        assertFalse(app.activity.isFinishing());
        assertEquals(R.id.dietDetailsFragment, app.destination());
        assertNotNull(AppTestSupport.withText(app.list(R.id.recyclerView), "Day 1"));
    }

    /**
     * Counts ReviewService log lines that begin with requestInAppReview; the log collects across
     * the activities of one test, so the count is cumulative: 0, 0, then 1.
     */
    private static int reviewRequests() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReviewService")) {
            if (item.msg.startsWith("requestInAppReview")) n++;
        }
        return n;
    }
}
