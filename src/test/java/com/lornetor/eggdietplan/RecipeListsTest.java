/*
 * Robolectric tests of the list screens reached from home: search, type results, the top-list
 * carousel, tag results, all tags and favourites. Each test starts the app, clicks through to a
 * list and compares its visible rows with what the repository returns for the same query. names()
 * builds that expected list with "ad" placed at given positions, and rows() reads the
 * RecyclerView's attached children the same way. heartCardAndUp checks the shared row behaviour on
 * each result screen: the heart saves, the card opens details, then back and Up return to the
 * screen before.
 */
package com.lornetor.eggdietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import model.Recipe;

@RunWith(RobolectricTestRunner.class)
public class RecipeListsTest {
    /**
     * Set by home() or by the test itself, so every test runs against its own freshly started app.
     */
    private AppTestSupport app;

    private RecyclerView home() {
        // Clicks the bottom-navigation item whose id is homeFragment, then returns the home
        // RecyclerView.
        app = new AppTestSupport();
        app.click(app.activity.findViewById(R.id.homeFragment));
        return app.list(R.id.recyclerView);
    }

    /** The home row with this label. */
    private static View row(RecyclerView home, String label) {
        // Only attached children are searched, so a row scrolled out of view is not found and the
        // method returns null.
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView t = home.getChildAt(i).findViewById(R.id.rvLabel);
            if (t != null && t.getText().toString().equals(label)) return home.getChildAt(i);
        }
        return null;
    }

    private static RecyclerView wide(RecyclerView list) {
        // An exact, very wide width lets a horizontal list lay out many of its items as children,
        // so withText can reach a chip that would otherwise be off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 100000, list.getMeasuredHeight());
        return list;
    }

    /** Recipe names of the rows, "ad" for an ad row. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // In these row layouts the view with id deleteBtn holds the recipe name. A child
            // without it is taken to be an ad row.
            TextView name = list.getChildAt(i).findViewById(R.id.deleteBtn);
            rows.add(name == null ? "ad" : name.getText().toString());
        }
        return rows;
    }

    private List<String> names(List<Recipe> recipes, int... adsAt) {
        List<String> names = new ArrayList<>();
        for (Recipe r : recipes) names.add(r.name);
        // Ads are inserted in the order given, so each index counts final positions including
        // earlier ads. For example, 20 names with 6, 13, 20 give ads at final positions 6, 13 and
        // 20 and a list of 23.
        for (int at : adsAt) names.add(at, "ad");
        return names;
    }

    private void up() {
        // Up is the android.R.id.home menu item, clicked through the shadow activity.
        shadowOf(app.activity).clickMenuItem(android.R.id.home);
        app.settle();
    }

    private String title() {
        return app.activity.getSupportActionBar().getTitle().toString();
    }

    /** The first row's heart saves it with a snackbar, its card opens details, Up goes back. */
    private void heartCardAndUp(int previous) {
        View row = app.list(R.id.recyclerView).getChildAt(0);
        // Finds the repository recipe whose name matches the first row's text. get() throws if no
        // recipe matches.
        Recipe recipe = app.repository().getRecipes().stream().filter(r -> r.name.equals(((TextView) row.findViewById(R.id.deleteBtn)).getText().toString())).findFirst().get();
        app.click(row.findViewById(R.id.favBtn));
        // The snackbar is not inside the list, so its text is searched for from the window's decor
        // view.
        assertNotNull(AppTestSupport.withText(app.activity.getWindow().getDecorView(), "Added In Favorite List"));
        assertEquals(1, app.repository().getRecipe(recipe.id).favorite);
        app.click(row.findViewById(R.id.mainCard));
        assertEquals(R.id.recipeDetailsFragment, app.destination());
        assertEquals(recipe.id, app.fragment().requireArguments().getInt("recipeId"));
        // Back leaves the details screen, and then Up leaves the result screen, which must return
        // to the given previous destination.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
        up();
        assertEquals(previous, app.destination());
    }

    @Test
    public void searchFiltersEveryRecipeAndColoursTheMatch() {
        home();
        shadowOf(app.activity).clickMenuItem(R.id.search);
        app.settle();
        assertEquals(R.id.searchFragment, app.destination());
        // With an empty query the search list shows every recipe in repository order, with no ad
        // rows.
        assertEquals(names(app.repository().getRecipes()), rows(app.list(R.id.recyclerView)));
        ((SearchView) app.view(R.id.search_view)).setQuery("EGG b", false);
        app.settle();
        RecyclerView list = app.list(R.id.recyclerView);
        assertEquals(Arrays.asList("Tuna Egg Bowl", "Spicy Egg Broth Bowl", "Broccoli Egg Bake"), rows(list));
        // The second row is "Spicy Egg Broth Bowl". Exactly one TextAppearanceSpan covers the
        // matched "Egg B" in holo_red_dark.
        Spanned name = (Spanned) ((TextView) list.getChildAt(1).findViewById(R.id.deleteBtn)).getText();
        TextAppearanceSpan[] spans = name.getSpans(0, name.length(), TextAppearanceSpan.class);
        assertEquals(1, spans.length);
        assertEquals("Egg B", name.subSequence(name.getSpanStart(spans[0]), name.getSpanEnd(spans[0])).toString());
        assertEquals(app.activity.getColor(android.R.color.holo_red_dark), spans[0].getTextColor().getDefaultColor());
    }

    @Test
    public void typeRowMoreOpensTypeResults() {
        RecyclerView home = home();
        app.click(row(home, "Breakfast").findViewById(R.id.btnMore));
        assertEquals(R.id.resultFragment, app.destination());
        assertEquals("Breakfast", title());
        // 8 recipes: an ad at position 6 and the 8th recipe still in the last row
        assertEquals(names(app.repository().getRecipesByType("Breakfast"), 6), rows(app.list(R.id.recyclerView)));
        heartCardAndUp(R.id.homeFragment);
    }

    @Test
    public void carouselCardOpensTopList() {
        RecyclerView home = home();
        ViewPager2 pager = home.findViewById(R.id.viewPagerCarosel);
        // A ViewPager2's first child is its internal RecyclerView. The card at adapter position 1
        // opens the list titled "20 Low CARB Recipes".
        app.click(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView);
        assertEquals(R.id.topRecipesFragment, app.destination());
        assertEquals("20 Low CARB Recipes", title());
        List<Recipe> all = app.repository().getRecipes();
        // The expected list is all recipes sorted by carbs ascending, cut to 20, with ads at final
        // positions 6, 13 and 20.
        all.sort(Comparator.comparingDouble(r -> r.carbs));
        assertEquals(names(all.subList(0, 20), 6, 13, 20), rows(app.list(R.id.recyclerView)));
        heartCardAndUp(R.id.homeFragment);
    }

    @Test
    public void tagChipOpensTagResults() {
        RecyclerView home = home();
        // The Tags row's horizontal list is widened first, so the "# QUICK" chip is laid out and
        // can be clicked.
        app.click(AppTestSupport.withText(wide(row(home, "Tags").findViewById(R.id.rvHorizontal)), "# QUICK"));
        assertEquals(R.id.tagResultFragment, app.destination());
        assertEquals("Quick", title());
        List<Recipe> quick = app.repository().getRecipes();
        // Tags are stored in lower case ("quick"), while the chip shows "# QUICK" and the result
        // title shows "Quick".
        quick.removeIf(r -> !app.repository().getTags(r.id).contains("quick"));
        assertEquals(names(quick, 6), rows(app.list(R.id.recyclerView)));
        heartCardAndUp(R.id.homeFragment);
    }

    @Test
    public void tagsMoreOpensAllTags() {
        RecyclerView home = home();
        app.click(row(home, "Tags").findViewById(R.id.btnMore));
        assertEquals(R.id.allTagsFragment, app.destination());
        RecyclerView tags = app.list(R.id.recyclerView);
        // All tags are listed alphabetically, upper-cased and prefixed with "# ".
        assertEquals(Arrays.asList("# HIGH PROTEIN", "# LIGHT", "# LOW CARB", "# MAKE AHEAD", "# ONE PAN", "# QUICK", "# SPICY", "# VEGETARIAN"), AppTestSupport.texts(tags));
        app.click(AppTestSupport.withText(tags, "# SPICY"));
        assertEquals(R.id.tagResultFragment, app.destination());
        assertEquals(Arrays.asList("Chili Egg Wrap", "Spicy Egg Tomato Skillet", "Curried Egg Stew", "Spicy Egg Broth Bowl"), rows(app.list(R.id.recyclerView)));
        // Up from tag results returns to the all-tags screen, not to home.
        up();
        assertEquals(R.id.allTagsFragment, app.destination());
    }

    @Test
    public void favouritesFollowTheHearts() {
        app = new AppTestSupport();
        // The favourites are set straight in the repository before the screen opens, and the
        // screen must list them as recipe 3, then 10.
        List<Recipe> favourites = Arrays.asList(app.repository().getRecipe(3), app.repository().getRecipe(10));
        for (Recipe r : favourites) {
            r.favorite = 1;
            app.repository().updateRecipe(r);
        }
        app.click(app.activity.findViewById(R.id.favoriteFragment));
        assertEquals(names(favourites), rows(app.list(R.id.shoppingRecyclerview)));
        // Tapping the heart on the first row unsaves recipe 3: a snackbar appears, only recipe 10
        // remains, and the stored favorite drops to 0.
        app.click(app.list(R.id.shoppingRecyclerview).getChildAt(0).findViewById(R.id.favBtn));
        assertNotNull(AppTestSupport.withText(app.activity.getWindow().getDecorView(), "Removed From Favorite List"));
        assertEquals(names(favourites.subList(1, 2)), rows(app.list(R.id.shoppingRecyclerview)));
        assertEquals(0, app.repository().getRecipe(3).favorite);
    }
}
