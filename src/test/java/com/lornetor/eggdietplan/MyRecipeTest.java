/*
 * Robolectric tests of reminders. The remind helper adds a recipe to my list through the details
 * screen and the reminder editor, picking date and time in the platform dialogs; the tests then
 * read the my-list rows, their day headings and what their taps open. One test checks that the
 * list screen's refresh receiver is kept only while that screen is resumed. Another checks that
 * the editor refuses to start without its recipe id argument.
 */
package com.lornetor.eggdietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lornetor.eggdietplan.fragments.CreateEditReminderFragment;
import com.lornetor.eggdietplan.fragments.MyRecipeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import model.Recipe;
import util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class MyRecipeTest {

    @Test
    public void remindersSavedInTheEditorShowInMyListByDay() {
        AppTestSupport app = new AppTestSupport();
        // Recipe 2 is saved first but with a later time than recipe 1, so the list's order must
        // come from the stored date, not the save order.
        remind(app, 2, "Lunch prep", 2030, 0, 15, 12, 0);
        remind(app, 1, "Breakfast", 2030, 0, 15, 8, 30);
        // The editor still shows the last picked values; Calendar month 0 is January, giving "Jan
        // 15, 2030" and "8:30 AM".
        assertEquals("8:30 AM", ((TextView) app.view(R.id.time)).getText().toString());
        assertEquals("Jan 15, 2030", ((TextView) app.view(R.id.date)).getText().toString());
        Recipe saved = app.repository().getRecipe(1);
        // The stored date reads as year, month, day, hour and minute: 2030, 01, 15, 08, 30 gives
        // 203001150830, with the month one above the dialog's 0-based value.
        assertEquals("203001150830", saved.date);
        assertEquals("Breakfast", saved.title);
        assertEquals(1, saved.inMyList);
        assertTrue(saved.remindMe);
        // Recipe 9 falls on the 14th, earlier than both others, so it must head the list.
        remind(app, 9, "Early lunch", 2030, 0, 14, 11, 0);

        RecyclerView list = openMyList(app);
        assertEquals(3, list.getChildCount());
        // Rows sort by date, and the first row of each day shows a day heading; the third row
        // shares its day with the second, so its texts begin with the title.
        assertEquals(Arrays.asList("14 Jan 2030", "Early lunch", "Egg Salad Lettuce Boats", "219.6 Kcal", "Monday", "11:00 AM", "Remind"),
                AppTestSupport.texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("15 Jan 2030", "Breakfast", "Sunrise Egg Cups", "172.3 Kcal", "Tuesday", "8:30 AM", "Remind"),
                AppTestSupport.texts(list.getChildAt(1)));
        assertEquals(Arrays.asList("Lunch prep", "Herb Scramble on Toast", "261.5 Kcal", "Tuesday", "12:00 PM", "Remind"),
                AppTestSupport.texts(list.getChildAt(2)));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.reminderDate).getVisibility());
    }

    /** A my-list recipe with no time stored yet ("0") shows as now, so today's reminders share its heading. */
    @Test
    public void reminderWithoutTimeStandsUnderTodaysHeading() {
        AppTestSupport app = new AppTestSupport();
        // Recipe 3 gets "0" and recipe 4 gets now as formatted by DateUtils.formatDate; both are
        // put in my list.
        for (int id : new int[]{3, 4}) {
            Recipe recipe = app.repository().getRecipe(id);
            recipe.date = id == 3 ? "0" : DateUtils.formatDate(Calendar.getInstance());
            recipe.inMyList = 1;
            app.repository().updateRecipe(recipe);
        }
        RecyclerView list = openMyList(app);
        assertEquals(2, list.getChildCount());
        // Only the first row shows the date heading; the second, on the same day, hides it.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.reminderDate).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.reminderDate).getVisibility());
    }

    @Test
    public void rowsOpenEditorAndDetailsAndTheReceiverFollowsResume() {
        AppTestSupport app = new AppTestSupport();
        Recipe recipe = app.repository().getRecipe(5);
        recipe.title = "Avocado day";
        recipe.date = "203003020700";
        recipe.inMyList = 1;
        app.repository().updateRecipe(recipe);
        RecyclerView list = openMyList(app);
        MyRecipeFragment myList = (MyRecipeFragment) app.fragment();
        // While the list screen is shown, b must hold exactly one entry for the list's
        // refreshReceiver.
        b1.a_2 manager = b1.a_2.a(app.activity);
        assertEquals(1, manager.b.get(myList.refreshReceiver).size());

        // A long press on the row's card opens the editor with that recipe's title filled in.
        list.getChildAt(0).findViewById(R.id.mainCard).performLongClick();
        app.settle();
        assertEquals(R.id.createEditReminderFragment, app.destination());
        assertEquals("Avocado day", ((EditText) app.view(R.id.reminder_content)).getText().toString());
        // Once the list screen is left, the receiver must be absent from b, and no record under
        // BROADCAST_REFRESH in c may point to it.
        assertFalse(manager.b.containsKey(myList.refreshReceiver));
        for (b1.a_2.c_2 record : manager.c.getOrDefault("BROADCAST_REFRESH", new java.util.ArrayList<>())) {
            assertFalse(record.b == myList.refreshReceiver);
        }

        // Back resumes the list, and the receiver must be present in b again, once.
        app.activity.onBackPressed();
        app.settle();
        assertEquals(R.id.myRecipeFragment, app.destination());
        assertEquals(1, manager.b.get(myList.refreshReceiver).size());
        // A plain tap on the same card opens details for recipe 5.
        app.click(app.list(R.id.shoppingRecyclerview).getChildAt(0).findViewById(R.id.mainCard));
        assertEquals(R.id.recipeDetailsFragment, app.destination());
        assertEquals(5, app.fragment().requireArguments().getInt("recipeId"));
    }

    @Test
    public void editorWithoutRecipeIdFails() {
        AppTestSupport app = new AppTestSupport();
        CreateEditReminderFragment editor = new CreateEditReminderFragment();
        // The empty Bundle lacks the required recipeID argument, so adding the editor straight to
        // the activity must throw with the navigation-args message.
        editor.setArguments(new Bundle());
        try {
            app.activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
            // Reached only when no exception was thrown.
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Required argument \"recipeID\" is missing and does not have an android:defaultValue", e.getMessage());
        }
    }

    private static RecyclerView openMyList(AppTestSupport app) {
        ((BottomNavigationView) app.activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.myRecipeFragment);
        app.settle();
        return app.list(R.id.shoppingRecyclerview);
    }

    /** Opens the recipe, taps "Add to My List" and fills the editor: text, date, time, switch on. */
    private static void remind(AppTestSupport app, int id, String text, int year, int month, int day, int hour, int minute) {
        Bundle args = new Bundle();
        args.putInt("recipeId", id);
        // Details opens through the global action with the recipe id, and the add button is found
        // inside the laid-out details list.
        app.navigate(R.id.action_global_recipeDetailsFragment, args);
        app.click(app.list(R.id.detailsRecyclerView).findViewById(R.id.add_to_my_recipe_list_btn));
        assertEquals(R.id.createEditReminderFragment, app.destination());
        ((EditText) app.view(R.id.reminder_content)).setText(text);
        app.click(app.view(R.id.date_row));
        // The newest dialog is the date picker just opened; updateDate takes a 0-based month, and
        // the positive button hands the pick to the editor.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.click(app.view(R.id.time_row));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The switch tap comes last; once this helper returns, the recipe must read back with
        // remindMe true and inMyList 1.
        app.click(app.view(R.id.remindMeSwitch));
        app.settle();
    }
}
