package app.recipe.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.RecipeInstruction;

/**
 * Asynchronous loader for a set of recipe instructions
 */
public class RecipeInstructionsLoader implements Callable<List<RecipeInstruction>> {
  public final h1.k_2 _statement;

  public final RecipeInstructionDaoImpl dao;

  public RecipeInstructionsLoader(RecipeInstructionDaoImpl dao, final h1.k_2 _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<RecipeInstruction> call() {
    // The cursor is closed in finally even if reading a row throws.
    final Cursor _cursor = j1.b_2.b(dao.db, _statement, false, null);
    try {
      // Indices are looked up by column name, so the query's column order does not matter.
      final int _cursorIndexOfRecipeId = u.b_2.a(_cursor, "recipe_id");
      final int _cursorIndexOfRecipeName = u.b_2.a(_cursor, "recipeName");
      final int _cursorIndexOfRecipeType= u.b_2.a(_cursor, "recipeType");
      final int _cursorIndexOfInstructions = u.b_2.a(_cursor, "instructions");
      final int _cursorIndexOfId = u.b_2.a(_cursor, "_id");
      // An empty result yields an empty list, never null; text columns may read as null.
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
        // The id is not a constructor argument, so it is set after construction.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
    // Releases the statement only at garbage collection, allowing repeated calls.
    _statement.g();
  }
}
