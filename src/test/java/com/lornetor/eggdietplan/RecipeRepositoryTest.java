/*
 * Tests of the recipe data layer against the data file it is filled from. Before each test,
 * FirstRunTask runs on the Robolectric application and the test reads assets/recipes.json into
 * data. The expected values therefore come straight from the file, where JSON entry n becomes
 * recipe id n + 1. Task classes run with execute().get(), blocking for their result. LiveData
 * queries are read through await, which idles the main looper until a predicate on the value
 * holds.
 */
package com.lornetor.eggdietplan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

import dao.RecipeMiscDaoImpl;
import db.RecipeQueryCallable;
import model.GroceryItem;
import model.Recipe;
import model.RecipeInstruction;
import repository.RecipeRepository;
import setup.FirstRunTask;

/**
 * The recipe data: the first-run fill from assets/recipes.json and every query the screens run
 * through RecipeRepository, checked against the data file.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeRepositoryTest {
    /**
     * The Robolectric application serves both as FirstRunTask's context and as the source of the
     * asset read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private RecipeRepository repo;
    private JSONArray data;

    @Before
    public void setUp() throws Exception {
        // The fill runs before every test. The first test runs it a second time to show that a
        // repeat adds no rows.
        new FirstRunTask(context).run();
        repo = new RecipeRepository();
        try (InputStream in = context.getAssets().open("recipes.json")) {
            // The "\\A" delimiter makes Scanner return the whole stream as a single token.
            data = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    @Test
    public void firstRunFillsTheDatabaseOnceFromTheDataFile() throws Exception {
        new FirstRunTask(context).run();
        List<Recipe> all = repo.getRecipes();
        // The count still equals the file's length after the second run, so the repeat fill
        // created no duplicates.
        assertEquals(data.length(), all.size());
        for (int i = 0; i < data.length(); i++) {
            JSONObject j = data.getJSONObject(i);
            // Ids follow file order starting at 1: JSON index 0 is recipe 1, and id and recipeId
            // match.
            Recipe r = repo.getRecipe(i + 1);
            assertEquals(i + 1, r.id);
            assertEquals(i + 1, r.recipeId);
            assertEquals(j.getString("name"), r.name);
            assertEquals(j.getString("type"), r.recipeType);
            assertEquals("", r.image);
            assertEquals(j.getString("serve"), r.servings);
            assertEquals(j.getDouble("protein"), r.protein, 1e-9);
            assertEquals(j.getDouble("kcal"), r.calories, 1e-9);
            List<String> texts = new ArrayList<>();
            // Fresh ingredients come back in file order with neither checked nor shopped set.
            for (GroceryItem g : new RecipeRepository.GetIngredientsByRecipeIdTask(repo.ingredientDao, i + 1).execute().get()) {
                assertFalse(g.checked || g.shopped);
                texts.add(g.ingredients);
            }
            assertEquals(strings(j, "ingredients"), texts);
            texts.clear();
            for (RecipeInstruction s : new RecipeRepository.GetInstructionsByRecipeIdTask(repo.instructionDao, i + 1).execute().get()) {
                texts.add(s.instructions);
            }
            assertEquals(strings(j, "steps"), texts);
            assertEquals(strings(j, "tags"), repo.getTags(i + 1));
        }
        // Types come back in the order Breakfast, Lunch, Dinner. An id one past the last recipe
        // gives null.
        assertEquals(Arrays.asList("Breakfast", "Lunch", "Dinner"), repo.getRecipeTypes());
        assertNull(repo.getRecipe(data.length() + 1));
    }

    @Test
    public void recipesByTypeByTagAndBySharedTags() throws Exception {
        // Expected ids are collected by scanning the file in order, so each query must return its
        // recipes in ascending id order.
        List<Integer> lunch = new ArrayList<>(), spicy = new ArrayList<>(), spicyOrLight = new ArrayList<>();
        Set<String> tags = new TreeSet<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject j = data.getJSONObject(i);
            List<String> t = strings(j, "tags");
            tags.addAll(t);
            if (j.getString("type").equals("Lunch")) lunch.add(i + 1);
            if (t.contains("spicy")) spicy.add(i + 1);
            // A recipe with both tags is added once, so the multi-tag query must return each
            // matching id only once.
            if (t.contains("spicy") || t.contains("light")) spicyOrLight.add(i + 1);
        }
        assertEquals(lunch, ids(repo.getRecipesByType("Lunch")));
        assertEquals(spicy, ids(new RecipeRepository.GetAllRecipeByTagName(repo.recipeTable, "spicy").execute().get()));
        assertEquals(spicyOrLight, new RecipeRepository.GetAllRecipeIdByTagsTask(repo.database, new String[]{"spicy", "light"}).execute().get());
        // An unknown type gives an empty list, not null.
        assertTrue(repo.getRecipesByType("Snack").isEmpty());
        // Every tag once, by name.
        assertEquals(new ArrayList<>(tags), new RecipeRepository.LoadTagsTask(repo.tagService).execute().get());
    }

    @Test
    public void topListsFollowTheCarouselTitle() throws Exception {
        // Each carousel title is paired with the JSON key it ranks by. "Low PROTEIN" and "High
        // PROTEIN" share the protein key and differ only in direction.
        String[][] cases = {{"20 Low Calorie Recipes", "kcal"}, {"20 Low CARB Recipes", "carbs"}, {"20 High PROTEIN Recipes", "protein"},
                {"20 High FIBER Recipes", "fiber"}, {"20 Low FAT Recipes", "fat"}, {"20 Low PROTEIN Recipes", "protein"}};
        for (String[] c : cases) {
            List<Double> expected = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) expected.add(data.getJSONObject(i).getDouble(c[1]));
            Collections.sort(expected);
            // Values are sorted ascending, then reversed for "High" titles, so the first 20 are
            // the largest.
            if (c[0].contains("High")) Collections.reverse(expected);
            List<Double> got = new ArrayList<>();
            for (Recipe r : new RecipeRepository.GetTopRecipes(repo.recipeTable, c[0]).execute().get()) got.add(nutrient(r, c[1]));
            // Only the nutrient values are compared, not recipe ids, so recipes tied on a value
            // may come back in any order.
            assertEquals(c[0], expected.subList(0, 20), got);
        }
        // An unknown title fails inside the task, and get() wraps that failure as an
        // ExecutionException whose cause is IllegalArgumentException.
        try {
            new RecipeRepository.GetTopRecipes(repo.recipeTable, "20 Tasty Recipes").execute().get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
        // A column name is spliced into the SQL, so only nutrient columns may pass.
        assertThrows(IllegalArgumentException.class, () -> repo.recipeTable.getTopRecipes("kcal; DROP TABLE recipe_table", false));
    }

    @Test
    public void recentViewsAreNewestFirst() throws Exception {
        // No recipe has been viewed yet, so the recent list starts empty. lastViewed defaults to
        // 0, as recipe 3 confirms below.
        assertTrue(new RecipeRepository.FetchRecentViewedRecipes(repo.database).execute().get().isEmpty());
        int[] viewed = {5, 17, 2};
        for (int k = 0; k < viewed.length; k++) {
            Recipe r = repo.getRecipe(viewed[k]);
            // Recipe 5 gets 1000, 17 gets 1001 and 2 gets 1002, so newest first is 2, 17, 5.
            r.lastViewed = 1000 + k;
            repo.updateRecipe(r);
        }
        assertEquals(Arrays.asList(2, 17, 5), ids(new RecipeRepository.FetchRecentViewedRecipes(repo.database).execute().get()));
        Recipe r = repo.getRecipe(2);
        assertEquals(1002, r.lastViewed);
        assertEquals(data.getJSONObject(1).getString("name"), r.name);
        assertEquals(0, repo.getRecipe(3).lastViewed);
    }

    @Test
    public void favouritesAndMyListAreLiveAndOrdered() throws Exception {
        LiveData<List<Recipe>> favorites = repo.getFavorites(), myList = repo.getAllRecipes();
        assertTrue(await(favorites, List::isEmpty).isEmpty());
        assertTrue(await(myList, List::isEmpty).isEmpty());
        // A one-argument Room query for recipe_id 4 is wrapped in LiveData by the invalidation
        // tracker for recipe_table, so any later update to that table re-runs it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recipe_table WHERE recipe_id = ?", 1);
        query.bindLong(1, 4);
        RecipeMiscDaoImpl dao = (RecipeMiscDaoImpl) repo.recipeTable;
        LiveData<Recipe> one = dao.database.getInvalidationTracker().createLiveData(new String[]{"recipe_table"}, false, new RecipeQueryCallable(dao, query));
        // An untouched recipe carries the date string "0".
        assertEquals("0", await(one, r -> r != null).date);
        for (int id : new int[]{7, 3}) {
            Recipe r = repo.getRecipe(id);
            r.favorite = 1;
            repo.updateRecipe(r);
        }
        // Favourites come back as 3, then 7, although 7 was saved first.
        assertEquals(Arrays.asList(3, 7), ids(await(favorites, l -> l.size() == 2)));
        // The expected order 10, 1, 4 matches the date strings sorted ascending: 202512311800 <
        // 202601010900 < 202601051200. Equal-length yyyyMMddHHmm strings sort in time order.
        String[][] dates = {{"4", "202601051200"}, {"10", "202512311800"}, {"1", "202601010900"}};
        for (String[] d : dates) {
            Recipe r = repo.getRecipe(Integer.parseInt(d[0]));
            r.date = d[1];
            r.inMyList = 1;
            r.remindMe = true;
            repo.updateRecipe(r);
        }
        assertEquals(Arrays.asList(10, 1, 4), ids(await(myList, l -> l.size() == 3)));
        // The hand-built LiveData for recipe 4 picks up the update with its new date and remindMe
        // flag.
        Recipe four = await(one, r -> r.inMyList == 1);
        assertEquals("202601051200", four.date);
        assertTrue(four.remindMe);
    }

    @Test
    public void groceryListIsLiveGroupedAndClearedPerRecipe() throws Exception {
        LiveData<List<GroceryItem>> grocery = repo.getGroceryList();
        assertTrue(await(grocery, List::isEmpty).isEmpty());
        List<GroceryItem> twelve = new RecipeRepository.GetIngredientsByRecipeIdTask(repo.ingredientDao, 12).execute().get();
        List<GroceryItem> three = new RecipeRepository.GetIngredientsByRecipeIdTask(repo.ingredientDao, 3).execute().get();
        // Items are checked in the order 12, 3, 12. The list still shows recipe 3's item first,
        // then recipe 12's two by item id, not in the order they were checked.
        for (GroceryItem g : Arrays.asList(twelve.get(2), three.get(1), twelve.get(0))) {
            g.checked = true;
            repo.updateGroceryItem(g);
        }
        List<GroceryItem> list = await(grocery, l -> l.size() == 3);
        assertEquals(Arrays.asList(three.get(1).id, twelve.get(0).id, twelve.get(2).id), itemIds(list));
        // Each grocery item carries its recipe's name; recipe 3 is JSON index 2.
        assertEquals(data.getJSONObject(2).getString("name"), list.get(0).recipeName);
        assertEquals(three.get(1).ingredients, list.get(0).ingredients);
        GroceryItem bought = list.get(1);
        bought.shopped = true;
        repo.updateGroceryItem(bought);
        // Marking an item shopped leaves checked set, so it stays in the grocery list.
        assertTrue(await(grocery, l -> l.get(1).shopped).get(1).checked);
        // resetChecked clears both flags on recipe 12's items, which drops them from the list. The
        // size check after it shows the rows themselves are not deleted.
        repo.resetChecked(12);
        assertEquals(Collections.singletonList(three.get(1).id), itemIds(await(grocery, l -> l.size() == 1)));
        for (GroceryItem g : new RecipeRepository.GetIngredientsByRecipeIdTask(repo.ingredientDao, 12).execute().get()) {
            assertFalse(g.checked || g.shopped);
        }
        assertEquals(twelve.size(), new RecipeRepository.GetIngredientsByRecipeIdTask(repo.ingredientDao, 12).execute().get().size());
    }

    /** Observes the LiveData and runs the main looper until its value passes the check. */
    private static <T> T await(LiveData<T> live, Predicate<T> ready) throws InterruptedException {
        // A no-op observer makes the LiveData active, which Room LiveData needs before it runs its
        // query. It is added once, so repeated awaits on the same LiveData share it.
        if (!live.hasObservers()) live.observeForever(v -> { });
        // Up to 200 rounds with 20 ms sleeps, about four seconds, giving the query's background
        // thread time to post a value to the main looper.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = live.getValue();
            if (value != null && ready.test(value)) return value;
            Thread.sleep(20);
        }
        fail("LiveData never got the expected value: " + live.getValue());
        return null;
    }

    private static List<String> strings(JSONObject j, String key) throws Exception {
        JSONArray a = j.getJSONArray(key);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) result.add(a.getString(i));
        return result;
    }

    private static List<Integer> ids(List<Recipe> recipes) {
        List<Integer> result = new ArrayList<>();
        // Uses recipeId rather than id; the first test shows the two are equal.
        for (Recipe r : recipes) result.add(r.recipeId);
        return result;
    }

    private static List<Integer> itemIds(List<GroceryItem> items) {
        List<Integer> result = new ArrayList<>();
        for (GroceryItem g : items) result.add(g.id);
        return result;
    }

    private static double nutrient(Recipe r, String column) {
        switch (column) {
            case "kcal": return r.calories;
            case "carbs": return r.carbs;
            case "protein": return r.protein;
            case "fiber": return r.fiber;
            // Any column other than the four named falls through to fat.
            default: return r.fat;
        }
    }
}
