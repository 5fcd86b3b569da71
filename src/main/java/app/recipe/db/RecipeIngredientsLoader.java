/*
 * Turns the rows returned by a bound Room query into a list of GroceryItem objects. call opens a
 * cursor on the DAO's database and resolves each column by name once. It then builds one item per
 * row in cursor order, so the query's ORDER BY decides the list order. The query object is held
 * for the loader's whole life and released only when the loader is finalized, which lets the same
 * loader be called again.
 */
package app.recipe.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.GroceryItem;

/**
 * Asynchronous loader for a set of recipe ingredients.
 */
    public class RecipeIngredientsLoader implements Callable<List<GroceryItem>> {
      public final RoomSQLiteQuery _statement;

      public final RecipeIngredientDaoImpl dao;

      public RecipeIngredientsLoader(RecipeIngredientDaoImpl dao, final RoomSQLiteQuery _statement) {
        this.dao = dao;
          this._statement = _statement;
        }

      @Override
      public List<GroceryItem> call() {
        // Passing false and null means the cursor is not copied into memory first and the query
        // has no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeName");
          final int _cursorIndexOfRecipeType = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeType");
          final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfShopped = CursorUtil.getColumnIndexOrThrow(_cursor, "shopped");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // Sized to the row count; an empty result gives an empty list, not null.
          final List<GroceryItem> _result = new ArrayList<GroceryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroceryItem _item;
            final int _tmpRecipeId;
            _tmpRecipeId = _cursor.getInt(_cursorIndexOfRecipeId);
            final String _tmpRecipeName;
            _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
            final String _tmpRecipeType;
            _tmpRecipeType = _cursor.getString(_cursorIndexOfRecipeType);
            final String _tmpIngredients;
            _tmpIngredients = _cursor.getString(_cursorIndexOfIngredients);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final boolean _tmpChecked;
            final int _tmp;
            // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp != 0;
            final boolean _tmpShopped;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShopped);
            _tmpShopped = _tmp_1 != 0;
            _item = new GroceryItem(_tmpRecipeId,_tmpRecipeName,_tmpRecipeType,_tmpIngredients,_tmpImageUrl,_tmpChecked,_tmpShopped);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor takes no id, so the primary key is set on the item afterwards.
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the query back to Room's pool of reusable statements. Because call never does
        // this, repeated calls can reuse the same bound query.
        _statement.release();
      }
    }
