/*
 * Robolectric tests of the diet plan start screen: its list of 28 days with ad rows between them,
 * the About screen reached from the toolbar menu with its switch and link buttons, and the exit
 * dialog that Back raises on the plan screen.
 */
package com.lornetor.eggdietplan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DietPlanTest {
    @Test
    public void planExitDialogAndAbout() {
        AppTestSupport app = new AppTestSupport();
        List<String> days = new ArrayList<>();
        for (String text : AppTestSupport.texts(app.list(R.id.recyclerView))) {
            // Only day headings are kept and other row texts are dropped, so the first and last
            // entries show the range of the plan.
            if (text.startsWith("Day ")) days.add(text);
        }
        assertEquals("Day 1", days.get(0));
        assertEquals("Day 28", days.get(days.size() - 1));

        Toolbar toolbar = app.activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the menu item exists and handles the
        // action.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.about, 0));
        app.settle();
        assertEquals(R.id.aboutFragment, app.destination());
        View about = app.fragment().requireView();
        assertNotNull(AppTestSupport.withText(about, "Version : 7.0.1"));
        CompoundButton daily = about.findViewById(R.id.dailyNotificationSwitch);
        assertTrue(daily.isChecked());
        // Turning the switch off must be written to MyPref at once; the read uses true as its
        // default, so a missing key also fails the check.
        app.click(daily);
        assertFalse(app.activity.getSharedPreferences("MyPref", 0).getBoolean("ShowDailyNotification", true));
        int[] buttons = {R.id.policyBtn, R.id.reviewBtn, R.id.moreAppsBtn};
        String[] addresses = {app.activity.getString(R.string.privacy_policy_url),
                "https://play.google.com/store/apps/details?id=" + app.activity.getPackageName(),
                app.activity.getString(R.string.more_apps_url)};
        // getNextStartedActivity takes one intent per call, so buttons and addresses must stay in
        // the same order.
        for (int i = 0; i < 3; i++) {
            app.click(about.findViewById(buttons[i]));
            Intent intent = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }
        // The toolbar's Up arrow must lead back to the plan screen.
        shadowOf(app.activity).clickMenuItem(android.R.id.home);
        app.settle();
        assertEquals(R.id.dietDetailsFragment, app.destination());

        // On the plan screen Back shows a confirm dialog instead of leaving: cancel closes it and
        // keeps the activity, and yes finishes it.
        AlertDialog dialog = pressBack(app);
        app.click(dialog.findViewById(R.id.cancelBtn));
        assertFalse(dialog.isShowing());
        assertFalse(app.activity.isFinishing());
        app.click(pressBack(app).findViewById(R.id.yesBtn));
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void adRowsStayEmptyAndEveryDayShowsOnceWithHeadingsUntilDay21() {
        AppTestSupport app = new AppTestSupport();
        RecyclerView list = app.list(R.id.recyclerView);
        List<String> days = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            // Every fifth position (4, 9, 14, ...) must be an ad row of view type 1 with no shown
            // text; all the other positions are day rows.
            if ((p + 1) % 5 == 0) {
                assertEquals(1, list.getAdapter().getItemViewType(p));
                assertTrue(AppTestSupport.texts(row).isEmpty());
                continue;
            }
            days.add(AppTestSupport.texts(row.findViewById(R.id.day)).get(0));
            // days.size() counts day rows read so far, so from the 21st day row on ("Day 22 (Last
            // Week)") the breakfast and dinner cards are gone and the lunch name is empty.
            boolean lastWeek = days.size() > 20;
            assertEquals(lastWeek ? View.GONE : View.VISIBLE, row.findViewById(R.id.breakfastCard).getVisibility());
            assertEquals(lastWeek ? View.GONE : View.VISIBLE, row.findViewById(R.id.dinnerCard).getVisibility());
            assertFalse(AppTestSupport.texts(row.findViewById(R.id.breakfastName)).isEmpty());
            assertEquals(lastWeek, AppTestSupport.texts(row.findViewById(R.id.lunchName)).isEmpty());
        }
        List<String> expected = new ArrayList<>();
        // Builds the 27 expected headings: day 21 merges into "Day 20 & 21", so its own heading is
        // removed, and day 22 is marked as the last week.
        for (int d = 1; d <= 28; d++) {
            expected.add(d == 20 ? "Day 20 & 21" : d == 22 ? "Day 22 (Last Week)" : "Day " + d);
        }
        expected.remove("Day 21");
        assertEquals(expected, days);
    }

    /**
     * Sends Back through the dispatcher, then returns the newest alert dialog and fails unless it
     * is showing.
     */
    private static AlertDialog pressBack(AppTestSupport app) {
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
