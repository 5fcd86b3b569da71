/*
 * Robolectric tests of the home screen. They open it from the bottom bar, find its rows by label
 * and lay the inner horizontal lists out wide enough that every item is bound. Taps are then
 * followed to the category, top-recipe, search and details screens. Expected recipe names come
 * from RecipeRepository queries on the first-run data, and recent views are set up by writing
 * lastViewed through the same repository.
 */
package com.lornetor.eggdietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Recipe;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppTestSupport app;

    /**
     * Starts a new app and stores it in app, which names(String) and clickCard use, so it must run
     * before them.
     */
    private RecyclerView home() {
        app = new AppTestSupport();
        app.click(app.activity.findViewById(R.id.homeFragment));
        assertEquals(R.id.homeFragment, app.destination());
        return app.list(R.id.recyclerView);
    }

    /** The home row whose label is the given one. */
    private static View row(RecyclerView home, String label) {
        // Only rows attached as children are searched; a row whose label is hidden doesn't match,
        // and null means no such row.
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView t = home.getChildAt(i).findViewById(R.id.rvLabel);
            if (t != null && t.isShown() && t.getText().toString().equals(label)) return home.getChildAt(i);
        }
        return null;
    }

    /** The row's inner list, laid out wide enough to bind every item. */
    private static RecyclerView inner(View row) {
        RecyclerView list = row.findViewById(R.id.rvHorizontal);
        // A 100000-pixel exact width leaves room for every item, so RecyclerView binds each one as
        // a child; the height is capped at 2000.
        list.measure(MeasureSpec.makeMeasureSpec(100000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        list.layout(0, 0, 100000, list.getMeasuredHeight());
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // In these rows the recipe name is read from the view with id deleteBtn.
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.deleteBtn)).getText().toString());
        return names;
    }

    private List<String> names(String type) {
        List<String> names = new ArrayList<>();
        // The expected order of a type row is the order getRecipesByType returns.
        for (Recipe r : app.repository().getRecipesByType(type)) names.add(r.name);
        return names;
    }

    /** Clicks the card that holds the view. */
    private void clickCard(View view) {
        while (view.getId() != R.id.mainCard) view = (View) view.getParent();
        app.click(view);
    }

    private ViewPager2 swipeTo(RecyclerView home, int page) {
        ViewPager2 pager = home.findViewById(R.id.viewPagerCarosel);
        // false skips the scroll animation, and layout() then binds the page that was moved to.
        pager.setCurrentItem(page, false);
        app.layout();
        return pager;
    }

    @Test
    public void homeShowsItsRowsFromFirstRunData() {
        RecyclerView home = home();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < home.getChildCount(); i++) {
            View child = home.getChildAt(i);
            TextView label = child.findViewById(R.id.rvLabel);
            // Rows are named by what they hold: the carousel pager, an ad layout or a shown label;
            // rows whose label is hidden are left out.
            if (child.findViewById(R.id.viewPagerCarosel) != null) rows.add("carousel");
            else if (child.findViewById(R.id.adLayout) != null) rows.add("ad");
            else if (label.isShown()) rows.add(label.getText().toString());
        }
        assertEquals(Arrays.asList("carousel", "Recommended", "Tags", "ad", "Categories", "Breakfast", "Lunch", "Dinner", "ad"), rows);
        RecyclerView pages = (RecyclerView) ((ViewPager2) home.findViewById(R.id.viewPagerCarosel)).getChildAt(0);
        // Page 0 is at rest and page 1 is moved left by a negative translation.
        assertEquals(0f, pages.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);
        assertTrue(pages.findViewHolderForAdapterPosition(1).itemView.getTranslationX() < 0);
        List<String> titles = new ArrayList<>();
        // Each page is made current before its title is read, so its holder is bound.
        for (int page = 0; page < 6; page++) {
            swipeTo(home, page);
            titles.add(((TextView) pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.carouselTitle)).getText().toString());
        }
        assertEquals(Arrays.asList("20 Low Calorie Recipes", "20 Low CARB Recipes", "20 High PROTEIN Recipes", "20 High FIBER Recipes", "20 Low FAT Recipes", "20 Low PROTEIN Recipes"), titles);
        List<String> recommended = names(inner(row(home, "Recommended")));
        // Recommended must hold at least 15 names and end with a fixed recipe.
        assertTrue(recommended.size() >= 15);
        assertEquals("Egg Stuffed Zucchini Boats", recommended.get(recommended.size() - 1));
        assertEquals(Arrays.asList("# HIGH PROTEIN", "# LIGHT", "# LOW CARB", "# MAKE AHEAD", "# ONE PAN", "# QUICK", "# SPICY", "# VEGETARIAN"), AppTestSupport.texts(inner(row(home, "Tags"))));
        assertEquals(Arrays.asList("Breakfast", "Lunch", "Dinner"), AppTestSupport.texts(inner(row(home, "Categories"))));
        for (String type : new String[]{"Breakfast", "Lunch", "Dinner"}) assertEquals(names(type), names(inner(row(home, type))));
    }

    /** With fifteen recipes or fewer, Recommended holds them all. */
    @Test
    public void recommendedTakesEveryRecipeWhenThereAreFifteenOrFewer() {
        app = new AppTestSupport();
        // Deleting every row with _id above 15 leaves 15 recipes before home opens, so Recommended
        // is built from the reduced table.
        app.database().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM recipe_table WHERE _id > 15");
        app.click(app.activity.findViewById(R.id.homeFragment));
        assertEquals(15, names(inner(row(app.list(R.id.recyclerView), "Recommended"))).size());
    }

    @Test
    public void categoryOpensItsTypeList() {
        RecyclerView home = home();
        // withText finds "Lunch" inside the Categories row, and clickCard climbs to its card, so
        // the tap reaches the card's listener.
        clickCard(AppTestSupport.withText(inner(row(home, "Categories")), "Lunch"));
        assertEquals(R.id.resultFragment, app.destination());
        assertEquals("Lunch", app.activity.getSupportActionBar().getTitle().toString());
        // The first name on the result screen must match the first recipe from
        // getRecipesByType("Lunch"), so the screen keeps the repository's order.
        assertEquals(names("Lunch").get(0), ((TextView) app.list(R.id.recyclerView).getChildAt(0).findViewById(R.id.deleteBtn)).getText().toString());
    }

    @Test
    public void highProteinCardListsMostProteinFirst() {
        RecyclerView home = home();
        // Page 2 carries the "20 High PROTEIN Recipes" title checked in the first test.
        ViewPager2 pager = swipeTo(home, 2);
        clickCard(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView);
        assertEquals(R.id.topRecipesFragment, app.destination());
        assertEquals("20 High PROTEIN Recipes", app.activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = app.list(R.id.recyclerView);
        // The top two names fix the order: the recipe with the most protein comes first.
        assertEquals("Salmon with Egg Sauce", ((TextView) list.getChildAt(0).findViewById(R.id.deleteBtn)).getText().toString());
        assertEquals("Tuna Egg Bowl", ((TextView) list.getChildAt(1).findViewById(R.id.deleteBtn)).getText().toString());
    }

    /** The search card opens search; a recipe opens its details and then leads recent views, newest first. */
    @Test
    public void searchCardAndRecipesAndRecentViews() {
        RecyclerView home = home();
        // Before any recipe is opened, no shown row is labelled Recent views.
        assertNull(row(home, "Recent views"));
        app.click(home.findViewById(R.id.searchBarCard));
        assertEquals(R.id.searchFragment, app.destination());
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
        // The home list is read again after returning, and views from before the search screen are
        // not reused.
        home = app.list(R.id.recyclerView);
        List<Recipe> breakfast = app.repository().getRecipesByType("Breakfast");
        clickCard(inner(row(home, "Breakfast")).getChildAt(1));
        assertEquals(R.id.recipeDetailsFragment, app.destination());
        assertEquals(breakfast.get(1).id, app.fragment().requireArguments().getInt("recipeId"));
        Recipe first = breakfast.get(0);
        // The second breakfast recipe has been opened, so its stored lastViewed is read back; the
        // first recipe gets that value minus 1, which makes it one unit older, so it must come
        // second.
        first.lastViewed = app.repository().getRecipe(breakfast.get(1).id).lastViewed - 1;
        app.repository().updateRecipe(first);
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
        assertEquals(R.id.homeFragment, app.destination());
        // Newest first: the opened recipe, then the one written one unit earlier.
        assertEquals(Arrays.asList(breakfast.get(1).name, first.name), names(inner(row(app.list(R.id.recyclerView), "Recent views"))));
    }
}
