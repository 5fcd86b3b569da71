/*
 * Tests that build a shopping list the way a user would. addFromDetails opens a recipe's details,
 * taps ingredient rows to check them, then follows the snackbar's View action to the shopping
 * screen. row() then finds rows by ingredient text. bought() treats the strike-through and the
 * checkbox as one state and fails if they disagree. headings() collects the recipe names from rows
 * whose header is shown.
 */
package com.lornetor.eggdietplan;

import static com.lornetor.eggdietplan.AppTestSupport.withText;
import static org.junit.Assert.*;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    /**
     * JUnit creates a new test instance per method, so each test starts with its own app and an
     * empty list.
     */
    private final AppTestSupport app = new AppTestSupport();

    /** Opens a recipe's details and taps its ingredients, then View in the last snackbar. */
    private void addFromDetails(int recipeId, String... ingredients) {
        Bundle args = new Bundle();
        args.putInt("recipeId", recipeId);
        app.navigate(R.id.action_global_recipeDetailsFragment, args);
        for (String ingredient : ingredients)
            app.click((View) withText(app.list(R.id.detailsRecyclerView), ingredient).getParent());
        app.click(withText(app.activity.getWindow().getDecorView(), "View"));
        assertEquals(R.id.shoppingFragment, app.destination());
    }

    private View row(String ingredient) {
        // Text, then parent, then grandparent reaches the row view whose click toggles bought.
        return (View) withText(app.list(R.id.shoppingRecyclerview), ingredient).getParent().getParent();
    }

    private static boolean bought(View row) {
        // Bought shows as the strike-through paint flag on the ingredient text.
        boolean struck = (((TextView) row.findViewById(R.id.ingredientText)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
        assertEquals(struck, ((CheckBox) row.findViewById(R.id.checkBox)).isChecked());
        return struck;
    }

    private List<String> headings() {
        ViewGroup list = app.list(R.id.shoppingRecyclerview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.header_layout2).getVisibility() == View.VISIBLE)
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.deleteBtn)).getText().toString());
        return names;
    }

    @Test
    public void groceriesStandUnderTheirRecipeAndAreMarkedBoughtOrCleared() {
        // Recipe 1 is added twice. Its second ingredient joins the existing "Sunrise Egg Cups"
        // group instead of starting a new heading.
        addFromDetails(1, "4 eggs");
        addFromDetails(9, "2 tbsp yogurt", "1 tsp mustard");
        addFromDetails(1, "pinch of salt");
        assertEquals(Arrays.asList("Sunrise Egg Cups", "Egg Salad Lettuce Boats"), headings());
        assertEquals(4, app.list(R.id.shoppingRecyclerview).getChildCount());
        assertFalse(bought(row("4 eggs")));

        app.click(row("pinch of salt"));
        assertTrue(bought(row("pinch of salt")));
        assertFalse(bought(row("4 eggs")));
        // The test takes index 3 of recipe 1's ingredients to be "pinch of salt"; tapping the row
        // stores shopped on it.
        assertTrue(app.repository().ingredientDao.getIngredients(1).get(3).shopped);
        app.click(row("pinch of salt"));
        assertFalse(bought(row("pinch of salt")));

        // The heart button in a recipe's group clears that whole recipe. "pinch of salt"
        // disappears too, and its checked flag is reset.
        app.click(row("4 eggs").findViewById(R.id.favBtn));
        assertEquals(Arrays.asList("Egg Salad Lettuce Boats"), headings());
        assertNull(withText(app.list(R.id.shoppingRecyclerview), "pinch of salt"));
        assertFalse(app.repository().ingredientDao.getIngredients(1).get(3).checked);

        // Tapping the card opens details for that item's recipe, here recipe 9.
        app.click(row("2 tbsp yogurt").findViewById(R.id.mainCard));
        assertEquals(R.id.recipeDetailsFragment, app.destination());
        assertEquals(9, app.nav.getCurrentBackStackEntry().getArguments().getInt("recipeId"));
    }

    @Test
    public void anItemTakenOffAndPutBackIsNotBought() {
        addFromDetails(1, "4 eggs");
        // The row is marked bought, then unticked and reticked in details. Back in the list it
        // must not be bought, so taking an item off clears its shopped flag.
        app.click(row("4 eggs"));
        addFromDetails(1, "4 eggs", "4 eggs");
        assertFalse(bought(row("4 eggs")));
    }
}
