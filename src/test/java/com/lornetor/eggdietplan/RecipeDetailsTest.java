/*
 * Robolectric tests that drive the recipe details screen through AppTestSupport. Each test either
 * navigates straight to the details destination with a recipe id or reaches it from the home list.
 * It then clicks views and checks the current destination, repository rows, shown texts or the
 * launched share intent. The helpers open, back and assertAt each pair an action with the settle
 * or back-stack read it needs, so an assertion always sees the screen after navigation finishes.
 */
package com.lornetor.eggdietplan;

import static com.lornetor.eggdietplan.AppTestSupport.texts;
import static com.lornetor.eggdietplan.AppTestSupport.withText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import model.Recipe;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own
     * AppTestSupport.
     */
    private final AppTestSupport app = new AppTestSupport();

    /**
     * Goes through the global action with the recipe id and skipAds set to false, then returns the
     * details RecyclerView so callers can search its rows for texts and buttons.
     */
    private View open(int recipeId) {
        Bundle args = new Bundle();
        args.putInt("recipeId", recipeId);
        args.putBoolean("skipAds", false);
        app.navigate(R.id.action_global_recipeDetailsFragment, args);
        return app.list(R.id.detailsRecyclerView);
    }

    /**
     * The back press goes through the activity's dispatcher, and the settle that follows lets the
     * pop finish before the caller reads the destination.
     */
    private void back() {
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
    }

    /**
     * Checks the destination and also an int argument of the top back-stack entry, which proves
     * which recipe the new screen was opened for.
     */
    private void assertAt(int destination, String key, int value) {
        assertEquals(destination, app.destination());
        assertEquals(value, app.nav.getCurrentBackStackEntry().getArguments().getInt(key));
    }

    @Test
    public void recipeFromHomeShowsItsPartsSavesTapsAndLeavesOnBack() {
        ((BottomNavigationView) app.activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.homeFragment);
        app.settle();
        View card = withText(app.list(R.id.recyclerView), "Sunrise Egg Cups");
        while (card.getId() != R.id.mainCard) card = (View) card.getParent();
        app.click(card);
        View d = app.list(R.id.detailsRecyclerView);
        assertTrue(texts(d).containsAll(Arrays.asList("Sunrise Egg Cups", "4 eggs", "pinch of salt", "Step 1",
                "Step 4", "Pour into the tray and bake for 15 minutes.", "# QUICK", "# MAKE AHEAD")));

        // The heart on the details screen stores favorite = 1 for recipe 1 in the repository.
        app.click(d.findViewById(R.id.favBtn));
        assertEquals(1, app.repository().getRecipe(1).favorite);
        // The parent of the ingredient text is the whole row. Tapping the row ticks its checkbox
        // and persists checked on recipe 1's first ingredient.
        View row = (View) withText(d, "4 eggs").getParent();
        app.click(row);
        assertTrue(((CheckBox) row.findViewById(R.id.checkBox)).isChecked());
        assertTrue(app.repository().ingredientDao.getIngredients(1).get(0).checked);

        back();
        assertEquals(R.id.homeFragment, app.destination());
        List<String> home = texts(app.list(R.id.recyclerView));
        // After going back, the recipe just viewed must be the entry straight after the "Recent
        // views" label on home.
        assertEquals("Sunrise Egg Cups", home.get(home.indexOf("Recent views") + 1));
    }

    @Test
    public void servingSizeRowIsHiddenOnlyWhenEmpty() {
        // Recipe 7 has no serving size, so its row is GONE. Recipe 1's row stays visible and shows
        // "2 cups".
        assertEquals(View.GONE, open(7).findViewById(R.id.servingLayout).getVisibility());
        View d = open(1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.servingLayout).getVisibility());
        assertTrue(texts(d).contains("2 cups"));
    }

    @Test
    public void myListCardReplacesAddButtonAndBothOpenTheReminderEditor() {
        // Puts recipe 3 in my list with a reminder title and a yyyyMMddHHmm date string, which the
        // card shows as "Jan 15, 2025".
        Recipe r = app.repository().getRecipe(3);
        r.inMyList = 1;
        r.date = "202501151830";
        r.title = "Prep eggs";
        app.repository().updateRecipe(r);
        View d = open(3);
        assertEquals(View.GONE, d.findViewById(R.id.add_to_my_recipe_list_btn).getVisibility());
        assertTrue(texts(d.findViewById(R.id.my_recipe_list_card)).containsAll(Arrays.asList("Prep eggs", "Jan 15, 2025")));
        // From the card, viewAllBtn leads to the my-recipe list. Reopening details and tapping the
        // card itself opens the reminder editor, whose argument key is "recipeID".
        app.click(d.findViewById(R.id.viewAllBtn));
        assertEquals(R.id.myRecipeFragment, app.destination());
        app.click(open(3).findViewById(R.id.my_recipe_list_card));
        assertAt(R.id.createEditReminderFragment, "recipeID", 3);

        // Recipe 2 is not in my list, so its card layout is hidden and the add button opens the
        // same editor for recipe 2.
        d = open(2);
        assertEquals(View.GONE, d.findViewById(R.id.my_recipe_list_layout).getVisibility());
        app.click(d.findViewById(R.id.add_to_my_recipe_list_btn));
        assertAt(R.id.createEditReminderFragment, "recipeID", 2);
    }

    @Test
    public void shareSendsTheRecipeAsText() {
        // The reminder title is changed, yet the share subject and text still carry the recipe
        // name, so sharing reads name rather than title.
        Recipe r = app.repository().getRecipe(1);
        r.title = "Sunday lunch";
        app.repository().updateRecipe(r);
        app.click(open(1).findViewById(R.id.shareBtn));
        // The shadow activity records the chooser intent, and the actual ACTION_SEND intent
        // travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Sunrise Egg Cups", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Recipe Name: Sunrise Egg Cups\n"));
        for (String part : new String[]{"Ready In: 20 min", "Total Serving: 2", "Serving Size: 2 cups", "Calories Per Serving: 172.3"})
            assertTrue(text, text.contains(part));
    }

    @Test
    public void backLeavesAtOnceOnEveryVisitIncludingTheThirdWithAdsOn() {
        // Opens recipes 1, 2 and 3 in turn with ads on. Each back press, the third included, must
        // land straight on dietDetailsFragment.
        for (int visit = 1; visit <= 3; visit++) {
            open(visit);
            back();
            assertEquals(R.id.dietDetailsFragment, app.destination());
        }
        // EntryCount in the "MyPref" preferences counts details openings: three visits give 3.
        assertEquals(3, app.activity.getSharedPreferences("MyPref", 0).getInt("EntryCount", 0));
    }

    /**
     * The "more" button sits in the same parent as the section label, so it is found through the
     * label's parent.
     */
    private View more(View d, String label) {
        return ((View) withText(d, label).getParent()).findViewById(R.id.btnMore);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // The tag chip labelled "# VEGETARIAN" navigates with the lower-case tag name "vegetarian"
        // as its argument.
        app.click(withText(open(1), "# VEGETARIAN"));
        assertEquals("vegetarian", app.nav.getCurrentBackStackEntry().getArguments().getString("tagName"));
        app.click(more(open(1), "# Tags"));
        assertEquals(R.id.allTagsFragment, app.destination());
        app.click(more(open(1), "Breakfast"));
        assertEquals("Breakfast", app.nav.getCurrentBackStackEntry().getArguments().getString("recipeType"));
        // Each step reopens recipe 1 first, because the previous click has left the details
        // screen.
        app.click(open(1).findViewById(R.id.homeBtn));
        assertEquals(R.id.homeFragment, app.destination());
        // Tapping the heart shows a snackbar, and its View action leads to the favourites screen.
        app.click(open(1).findViewById(R.id.favBtn));
        app.click(withText(app.activity.getWindow().getDecorView(), "View"));
        assertEquals(R.id.favoriteFragment, app.destination());
    }
}
