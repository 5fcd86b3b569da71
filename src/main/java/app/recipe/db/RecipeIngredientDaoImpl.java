/*
 * Maps rows of the recipeIngredients table to GroceryItem objects and back, on the Room database
 * passed to the constructor. Writes use one update adapter and prepared statements built once in
 * the constructor, and each write runs in its own transaction. Reads bind a query and hand it to
 * RecipeIngredientsLoader. For one recipe the loader runs at once; for the grocery list it is
 * wrapped in LiveData that reruns whenever the table changes.
 */
package app.recipe.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import model.GroceryItem;

public final class RecipeIngredientDaoImpl implements RecipeIngredientDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<GroceryItem> __updateAdapterOfGroceryItem;

  public final SharedSQLiteStatement __preparedStmtOfResetShoppedAndCheckedStatement;

  public final SharedSQLiteStatement __preparedStmtOfResetCheckedStatement;

  public RecipeIngredientDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    // Binds a GroceryItem to the nine placeholders of its UPDATE. The row is matched by _id, and
    // _id is also written back unchanged, so the same id fills slots 8 and 9.
    this.__updateAdapterOfGroceryItem = new EntityDeletionOrUpdateAdapter<GroceryItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `recipeIngredients` SET `recipe_id` = ?,`recipeName` = ?,`recipeType` = ?,`ingredients` = ?,`image_url` = ?,`checked` = ?,`shopped` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final GroceryItem value) {
        stmt.bindLong(1, value.recipeId);
        if (value.recipeName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recipeName);
        }
        if (value.recipeType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.recipeType);
        }
        if (value.ingredients == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ingredients);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageUrl);
        }
        final int _tmp;
        // SQLite has no boolean type, so checked and shopped are stored as 1 for true and 0 for
        // false, the values the reset queries test for.
        _tmp = value.checked ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.shopped ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.id);
        stmt.bindLong(9, value.id);
      }
    };
    // Clears both flags only on rows of the bound recipe where checked and shopped are both
    // already 1.
    this.__preparedStmtOfResetShoppedAndCheckedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recipeIngredients SET checked = 0, shopped = 0 WHERE (recipe_id =? AND checked = 1 AND shopped = 1)";
        return _query;
      }
    };
    // Clears both flags on every checked row of the bound recipe, whether or not it was shopped.
    this.__preparedStmtOfResetCheckedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recipeIngredients SET checked = 0, shopped = 0 WHERE (recipe_id =? AND checked = 1)";
        return _query;
      }
    };
  }

  @Override
  public void update(final GroceryItem item) {
    // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the update
    // back.
    __db.beginTransaction();
    try {
      __updateAdapterOfGroceryItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetChecked(final int recipeId) {
    // The shared statement is borrowed and must be handed back. The finally block releases it only
    // after the transaction ends, even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCheckedStatement.acquire();
    _stmt.bindLong(1, recipeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCheckedStatement.release(_stmt);
    }
  }

  @Override
  public List<GroceryItem> getIngredients(final int recipeId) {
    // Runs the query on the calling thread and returns the list directly. The statement is
    // released by the loader's finalize, not here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipeIngredients WHERE recipe_id = ? ORDER BY _id", 1);
    _statement.bindLong(1, recipeId);
    return new RecipeIngredientsLoader(this, _statement).call();
  }

  @Override
  public LiveData<List<GroceryItem>> getGroceryList() {
    // Ordered by recipe, so each recipe's rows stand together under one heading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipeIngredients WHERE checked = 1 ORDER BY recipe_id, _id", 0);
    // The false argument tells Room the query need not run in a transaction. The loader is called
    // again each time recipeIngredients is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recipeIngredients"}, false, new RecipeIngredientsLoader(this, _statement));
  }
}
