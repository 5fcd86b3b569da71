/*
 * Runs one prepared recipe query and returns its first row. The same bound query is reused on
 * every call, so it can be run over and over by whatever invokes this callable.
 */
package db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import dao.RecipeMiscDaoImpl;
import model.Recipe;

/**
 * Reads the one recipe a bound query selects, or null; LiveData runs it again on each change.
 */
public final class RecipeQueryCallable implements Callable<Recipe> {
    public final RecipeMiscDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RecipeQueryCallable(RecipeMiscDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Recipe call() {
        // The cursor is closed after each run, but the query stays bound for the next call.
        try (Cursor cursor = DBUtil.query(dao.database, query, false, null)) {
            List<Recipe> recipes = RecipeMiscDaoImpl.read(cursor);
            // read consumes all rows; only the first is returned, and no match gives null.
            return recipes.isEmpty() ? null : recipes.get(0);
        }
    }

    @Override
    protected void finalize() {
        // The query is released only once this object is collected, not after any single call.
        query.release();
    }
}
