/*
 * Wraps the shared Room database: the constructor pulls four DAOs and the tag service out of the
 * process-wide instance, the instance methods forward straight to them, and each nested AsyncTask
 * runs a single query in doInBackground. Repositories built after AppInitializer.initialize share
 * one database object, so a write through one is seen by reads through any other.
 */
package repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.lornetor.eggdietplan.database_files.database.RecipeDatabase;

import java.util.List;
import java.util.Locale;

import app.recipe.db.RecipeIngredientDao;
import app.recipe.db.RecipeInstructionDao;
import common.TagService;
import dao.RecipeMiscDao;
import model.GroceryItem;
import model.Recipe;
import model.RecipeInstruction;

/**
 * The screens' one way into the database. Quick reads run on the calling thread; the tasks
 * below run a query in the background for callers that wait on execute().get().
 */
public final class RecipeRepository {
    /**
     * Captured once from the static holder; a database assigned there later does not reach
     * repositories already built.
     */
    public final RecipeDatabase database;
    public final RecipeMiscDao recipeTable;
    public final RecipeIngredientDao ingredientDao;
    public final RecipeInstructionDao instructionDao;
    public final TagService tagService;

    public RecipeRepository() {
        this.database = RecipeDatabase.InstanceHolder.instance;
        // recipeTable is the DAO returned by instructionsDao(); FetchRecentViewedRecipes calls the
        // same accessor, so both reach one DAO.
        this.recipeTable = database.instructionsDao();
        this.ingredientDao = database.recipeDao();
        this.instructionDao = database.ingredientsDao();
        this.tagService = database.recipeTagDao();
    }

    public void updateRecipe(Recipe recipe) {
        // Writes synchronously on the calling thread; RecipeObserver reaches this on every
        // keystroke, switch flip and picker change.
        recipeTable.update(recipe);
    }

    public void updateGroceryItem(GroceryItem item) {
        ingredientDao.update(item);
    }

    /**
     * Takes every ingredient of the recipe off the grocery list.
     */
    public void resetChecked(int recipeId) {
        ingredientDao.resetChecked(recipeId);
    }

    public Recipe getRecipe(int recipeId) {
        return recipeTable.getRecipe(recipeId);
    }

    public List<Recipe> getRecipes() {
        return recipeTable.getAll();
    }

    public LiveData<List<Recipe>> getRecipesLive() {
        // Returns the DAO's LiveData as is; SearchViewModel keeps the one it gets for all its
        // observers.
        return recipeTable.getAllLive();
    }

    public List<String> getRecipeTypes() {
        return recipeTable.getRecipeTypes();
    }

    public List<Recipe> getRecipesByType(String type) {
        return recipeTable.getRecipesByType(type);
    }

    /**
     * Tags of one recipe through the tag service; the full tag list comes from LoadTagsTask
     * instead.
     */
    public List<String> getTags(int recipeId) {
        return tagService.getTags(recipeId);
    }

    public LiveData<List<Recipe>> getFavorites() {
        return recipeTable.getFavorites();
    }

    /**
     * The recipes in my list, by reminder date.
     */
    public LiveData<List<Recipe>> getAllRecipes() {
        return recipeTable.getMyList();
    }

    public LiveData<List<GroceryItem>> getGroceryList() {
        return ingredientDao.getGroceryList();
    }

    /**
     * Each task below keeps what its constructor received and makes one DAO call off the main
     * thread; as with any AsyncTask, an instance can be executed only once.
     */
    public static final class LoadTagsTask extends AsyncTask<Void, Void, List<String>> {
        private final TagService tagService;

        public LoadTagsTask(TagService tagService) {
            this.tagService = tagService;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            return tagService.getAllTags();
        }
    }

    public static final class FetchRecentViewedRecipes extends AsyncTask<Void, Void, List<Recipe>> {
        private final RecipeDatabase database;

        public FetchRecentViewedRecipes(RecipeDatabase database) {
            this.database = database;
        }

        @Override
        protected List<Recipe> doInBackground(Void... voids) {
            // Looks the DAO up at run time through the database rather than holding it from
            // construction.
            return database.instructionsDao().getRecentViewed();
        }
    }

    public static final class GetAllRecipeByTagName extends AsyncTask<Void, Void, List<Recipe>> {
        private final RecipeMiscDao recipeTable;
        private final String tagName;

        public GetAllRecipeByTagName(RecipeMiscDao recipeTable, String tagName) {
            this.recipeTable = recipeTable;
            this.tagName = tagName;
        }

        @Override
        protected List<Recipe> doInBackground(Void... voids) {
            // The tag goes to the DAO exactly as given, with no trimming or case change here.
            return recipeTable.getRecipesByTag(tagName);
        }
    }

    /**
     * A top list from a carousel title such as "20 Low CARB Recipes": the nutrient word picks
     * the column, Low sorts ascending and High descending.
     */
    public static final class GetTopRecipes extends AsyncTask<Void, Void, List<Recipe>> {
        /**
         * Searched in order and the first hit wins, so a title naming both carb and fat sorts by
         * carbs; the second entry is the column name passed to the DAO.
         */
        private static final String[][] COLUMNS = {{"calorie", "kcal"}, {"carb", "carbs"}, {"protein", "protein"}, {"fiber", "fiber"}, {"fat", "fat"}};
        private final RecipeMiscDao recipeTable;
        private final String title;

        public GetTopRecipes(RecipeMiscDao recipeTable, String title) {
            this.recipeTable = recipeTable;
            this.title = title;
        }

        @Override
        protected List<Recipe> doInBackground(Void... voids) {
            // Locale.ROOT keeps the lower-casing independent of the device language; under a
            // Turkish locale "HIGH" would lower to a dotless ı and miss "high".
            String lower = title.toLowerCase(Locale.ROOT);
            for (String[] column : COLUMNS) {
                if (lower.contains(column[0])) {
                    // Example: "20 Low CARB Recipes" lowers to "20 low carb recipes", skips
                    // calorie, hits carb and passes carbs with false, since high is absent;
                    // "calories" matches calorie too.
                    return recipeTable.getTopRecipes(column[1], lower.contains("high"));
                }
            }
            // A title naming none of the nutrients fails here instead of returning an empty list.
            throw new IllegalArgumentException("No nutrient in " + title);
        }
    }

    /**
     * Ingredients come back as GroceryItem rows, the same type updateGroceryItem writes and
     * getGroceryList watches.
     */
    public static final class GetIngredientsByRecipeIdTask extends AsyncTask<Void, Void, List<GroceryItem>> {
        private final RecipeIngredientDao ingredientDao;
        private final int recipeId;

        public GetIngredientsByRecipeIdTask(RecipeIngredientDao ingredientDao, int recipeId) {
            this.ingredientDao = ingredientDao;
            this.recipeId = recipeId;
        }

        @Override
        protected List<GroceryItem> doInBackground(Void... voids) {
            return ingredientDao.getIngredients(recipeId);
        }
    }

    public static final class GetInstructionsByRecipeIdTask extends AsyncTask<Void, Void, List<RecipeInstruction>> {
        private final RecipeInstructionDao instructionDao;
        private final int recipeId;

        public GetInstructionsByRecipeIdTask(RecipeInstructionDao instructionDao, int recipeId) {
            this.instructionDao = instructionDao;
            this.recipeId = recipeId;
        }

        @Override
        protected List<RecipeInstruction> doInBackground(Void... voids) {
            return instructionDao.getInstructions(recipeId);
        }
    }

    /**
     * The ids of the recipes that share any of the tags.
     */
    public static final class GetAllRecipeIdByTagsTask extends AsyncTask<Void, Void, List<Integer>> {
        private final RecipeDatabase database;
        private final String[] tags;

        public GetAllRecipeIdByTagsTask(RecipeDatabase database, String[] tags) {
            this.database = database;
            this.tags = tags;
        }

        @Override
        protected List<Integer> doInBackground(Void... voids) {
            // The array is kept by reference, so changing it before the task runs changes the
            // query.
            return database.recipeTagDao().getRecipeIdsByTags(tags);
        }
    }
}
