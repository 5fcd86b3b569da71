package app.recipe.db;

import h1.o_2;

import java.util.concurrent.atomic.AtomicBoolean;

import model.GroceryItem;

/**
 * DAO for the recipeIngredients table; all statements run against the database handle passed in.
 */
public final class RecipeIngredientDaoImpl implements RecipeIngredientDao {
  public final h1.i_2 __db;

  public final h1.b_2<GroceryItem> __updateAdapterOfGroceryItem;

  public final o_2 __preparedStmtOfResetShoppedAndCheckedStatement;

  public final o_2 __preparedStmtOfResetCheckedStatement;

  public RecipeIngredientDaoImpl(final h1.i_2 __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    this.__updateAdapterOfGroceryItem = new h1.b_2<GroceryItem>(__db) {
      @Override
      public String b() {
        // Nine placeholders: eight SET columns in order, then the WHERE key, so _id is bound
        // twice.
        return "UPDATE OR ABORT `recipeIngredients` SET `recipe_id` = ?,`recipeName` = ?,`recipeType` = ?,`ingredients` = ?,`image_url` = ?,`checked` = ?,`shopped` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void d(final l1.f_2 stmt, final GroceryItem value) {
        // Bind indices are 1-based and must match the column order in the UPDATE text above.
        stmt.i.bindLong(1, value.recipeId);
        if (value.recipeName == null) {
          stmt.i.bindNull(2);
        } else {
          stmt.i.bindString(2, value.recipeName);
        }
        if (value.recipeType == null) {
          stmt.i.bindNull(3);
        } else {
          stmt.i.bindString(3, value.recipeType);
        }
        if (value.ingredients == null) {
          stmt.i.bindNull(4);
        } else {
          stmt.i.bindString(4, value.ingredients);
        }
        if (value.imageUrl == null) {
          stmt.i.bindNull(5);
        } else {
          stmt.i.bindString(5, value.imageUrl);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, matching the checked = 1 tests in the reset queries.
        _tmp = value.checked ? 1 : 0;
        stmt.i.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.shopped ? 1 : 0;
        stmt.i.bindLong(7, _tmp_1);
        stmt.i.bindLong(8, value.id);
        // Same id as index 8, so the row keeps its key and is found by it.
        stmt.i.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfResetShoppedAndCheckedStatement = new o_2(__db) {
      @Override
      public String b() {
        // Clears both flags only on rows of the given recipe that are both checked and shopped.
        final String _query = "UPDATE recipeIngredients SET checked = 0, shopped = 0 WHERE (recipe_id =? AND checked = 1 AND shopped = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfResetCheckedStatement = new o_2(__db) {
      @Override
      public String b() {
        // Despite matching on checked alone, this also clears shopped on those rows.
        final String _query = "UPDATE recipeIngredients SET checked = 0, shopped = 0 WHERE (recipe_id =? AND checked = 1)";
        return _query;
      }
    };
  }

}
