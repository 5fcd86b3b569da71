/*
 * Binds a recipe id into a query on instructionsTable ordered by _id, and runs it on the calling
 * thread to get that recipe's instruction rows.
 */
package app.recipe.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import model.RecipeInstruction;

/**
 * Reads the steps of a recipe through the instruction loader, on the database handle db.
 */
public final class RecipeInstructionDaoImpl implements RecipeInstructionDao {
  public final RoomDatabase db;

  public RecipeInstructionDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public List<RecipeInstruction> getInstructions(final int recipeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM instructionsTable WHERE recipe_id = ? ORDER BY _id", 1);
    _statement.bindLong(1, recipeId);
    // The list comes back at once; the bound query is released later by the loader's finalize.
    return new RecipeInstructionsLoader(this, _statement).call();
  }
}
