package app.recipe.db;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.GroceryItem;

/**
 * DAO of the recipeIngredients table, which also holds the grocery list (checked = 1).
 */
public interface RecipeIngredientDao {
  void update(GroceryItem item);

  /**
   * Takes every ingredient of the recipe off the grocery list.
   */
  void resetChecked(int recipeId);

  List<GroceryItem> getIngredients(int recipeId);

  /**
   * LiveData, so the shopping screen follows later changes without asking again.
   */
  LiveData<List<GroceryItem>> getGroceryList();
}
