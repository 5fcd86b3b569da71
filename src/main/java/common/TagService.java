/*
 * Reads tag names and tagged recipe ids from recipeTagTable. All reads go through strings, which
 * binds the values with RecipeMiscDaoImpl.statement and collects the first column of each row as
 * text.
 */
package common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import dao.RecipeMiscDaoImpl;

/**
 * DAO of recipeTagTable.
 */
public final class TagService {
    public final RoomDatabase database;

    public TagService(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The cursor is closed by try-with-resources and the statement is released in finally, so both
     * happen even when the query throws.
     */
    private List<String> strings(String sql, Object... args) {
        RoomSQLiteQuery statement = RecipeMiscDaoImpl.statement(sql, args);
        List<String> result = new ArrayList<>();
        try (Cursor cursor = DBUtil.query(database, statement, false, null)) {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            statement.release();
        }
        return result;
    }

    /**
     * Every tag once, by name.
     */
    public List<String> getAllTags() {
        return strings("SELECT DISTINCT tag_name FROM recipeTagTable ORDER BY tag_name");
    }

    public List<String> getTags(int recipeId) {
        return strings("SELECT tag_name FROM recipeTagTable WHERE recipe_id = ? ORDER BY _id", recipeId);
    }

    /**
     * The ids of the recipes that carry any of the tags, each once.
     */
    public List<Integer> getRecipeIdsByTags(String[] tags) {
        // For tags {"a", "b"} this builds SELECT DISTINCT recipe_id ... IN (?,?) ORDER BY
        // recipe_id, one placeholder per tag.
        StringBuilder sql = new StringBuilder("SELECT DISTINCT recipe_id FROM recipeTagTable WHERE tag_name IN (");
        for (int i = 0; i < tags.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        List<Integer> ids = new ArrayList<>();
        // The tags array is passed as the varargs array itself, so each tag binds to its own
        // placeholder as text.
        for (String id : strings(sql.append(") ORDER BY recipe_id").toString(), (Object[]) tags)) {
            // The id arrives as text from the first column and is parsed back; a value that is not
            // a whole number throws NumberFormatException.
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }
}
