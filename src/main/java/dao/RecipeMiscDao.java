package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.Recipe;

/**
 * DAO of recipe_table.
 */
public interface RecipeMiscDao {
    void update(Recipe recipe);

    /**
     * Matches on recipe_id, not _id; null when no row matches.
     */
    Recipe getRecipe(int recipeId);

    List<Recipe> getAll();

    LiveData<List<Recipe>> getAllLive();

    List<String> getRecipeTypes();

    List<Recipe> getRecipesByType(String type);

    List<Recipe> getRecipesByTag(String tagName);

    /**
     * The 20 recipes with the least (or, descending, the most) of a nutrient column.
     */
    List<Recipe> getTopRecipes(String column, boolean descending);

    /**
     * Recipes opened before, newest first.
     */
    List<Recipe> getRecentViewed();

    LiveData<List<Recipe>> getFavorites();

    /**
     * The recipes in my list, by reminder date.
     */
    LiveData<List<Recipe>> getMyList();
}
