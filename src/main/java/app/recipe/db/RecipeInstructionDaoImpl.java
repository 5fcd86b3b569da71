package app.recipe.db;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only the database handle, which the instruction loader reads through db.
 */
public final class RecipeInstructionDaoImpl implements RecipeInstructionDao {
  public final h1.i_2 db;

  public RecipeInstructionDaoImpl(final h1.i_2 __db) {
    this.db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
