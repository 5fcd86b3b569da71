/*
 * Converts the rows of a bound Room query into RecipeInstruction objects, one per row in cursor
 * order. call reads recipe_id, recipeName, recipeType and instructions by column name, builds each
 * object, then sets its id from _id. The cursor is closed on every path, while the query itself is
 * released only when the loader is finalized.
 */
package app.recipe.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.RecipeInstruction;

/**
 * Asynchronous loader for a set of recipe instructions
 */
public class RecipeInstructionsLoader implements Callable<List<RecipeInstruction>> {
  public final RoomSQLiteQuery _statement;

  public final RecipeInstructionDaoImpl dao;

  public RecipeInstructionsLoader(RecipeInstructionDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<RecipeInstruction> call() {
    final Cursor _cursor = DBUtil.query(dao.db, _statement, false, null);
    try {
      // Each index is found once by name; if the query lacks one of these columns, the lookup
      // throws before any row is read.
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
      final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeName");
      final int _cursorIndexOfRecipeType= CursorUtil.getColumnIndexOrThrow(_cursor, "recipeType");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // Capacity matches the row count; no rows yields an empty list.
      final List<RecipeInstruction> _result = new ArrayList<RecipeInstruction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecipeInstruction _item;
        final int _tmpRecipeId;
        _tmpRecipeId = _cursor.getInt(_cursorIndexOfRecipeId);
        final String _tmpRecipeName;
        _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
        final String _tmpRecipeType;
        _tmpRecipeType = _cursor.getString(_cursorIndexOfRecipeType);
        final String _tmpInstructions;
        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        _item = new RecipeInstruction(_tmpRecipeId, _tmpRecipeName, _tmpRecipeType,_tmpInstructions);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // _id is not passed to the constructor, so it is copied onto the item separately.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the query to Room's pool of reusable statements.
    _statement.release();
  }
}
