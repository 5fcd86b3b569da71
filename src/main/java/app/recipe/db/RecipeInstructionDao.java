package app.recipe.db;

import java.util.List;

import model.RecipeInstruction;

/**
 * DAO of the instructionsTable table.
 */
public interface RecipeInstructionDao {
  /**
   * Returns a plain list read once; callers must query again to see changes.
   */
  List<RecipeInstruction> getInstructions(int recipeId);
}
