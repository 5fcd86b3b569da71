/*
 * Reads and updates recipe_table. Plain queries go through list, which binds values with statement
 * and turns rows into Recipe objects with read; LiveData queries wrap list in Room's invalidation
 * tracker, so they run again whenever recipe_table changes. Updates go through an update adapter
 * inside a transaction. The static helpers are also used by TagService and RecipeQueryCallable.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Recipe;

/**
 * DAO for recipe_table; every query takes its values as bound parameters.
 */
public final class RecipeMiscDaoImpl implements RecipeMiscDao {
    /**
     * The only column names getTopRecipes accepts; they are pasted into the SQL, so the list must
     * hold column names only.
     */
    private static final List<String> NUTRIENTS = Arrays.asList("kcal", "carbs", "protein", "fiber", "fat");

    public final RoomDatabase database;

    /**
     * Writes every column of a recipe, found by its _id.
     */
    public final EntityDeletionOrUpdateAdapter<Recipe> updateAdapter;

    public RecipeMiscDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Recipe>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `recipe_table` SET `recipe_id` = ?,`name` = ?,`type` = ?,`image_url` = ?,`total_time` = ?,`serve` = ?,`servingSize` = ?,`title` = ?,`carbs` = ?,`fiber` = ?,`fat` = ?,`protein` = ?,`kcal` = ?,`recent_view` = ?,`favorite` = ?,`time_and_date` = ?,`notify` = ?,`remindMe` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Recipe value) {
                // Placeholders follow the column order of createQuery; moving a column there means
                // moving its index here.
                stmt.bindLong(1, value.recipeId);
                String[] texts = {value.name, value.recipeType, value.image, value.time, value.servings, value.servingSize, value.title};
                // The seven text columns take indexes 2 to 8, so i = 0 binds name at 2 and i = 6
                // binds title at 8, leaving 9 for carbs.
                for (int i = 0; i < texts.length; i++) {
                    stmt.bindString(2 + i, texts[i]);
                }
                stmt.bindDouble(9, value.carbs);
                stmt.bindDouble(10, value.fiber);
                stmt.bindDouble(11, value.fat);
                stmt.bindDouble(12, value.protein);
                stmt.bindDouble(13, value.calories);
                stmt.bindLong(14, value.lastViewed);
                stmt.bindLong(15, value.favorite);
                stmt.bindString(16, value.date);
                stmt.bindLong(17, value.inMyList);
                stmt.bindLong(18, value.remindMe ? 1 : 0);
                // Index 19 is the WHERE _id placeholder, which picks the row to overwrite.
                stmt.bindLong(19, value.id);
            }
        };
    }

    /**
     * Reads every row of a recipe_table cursor.
     */
    public static List<Recipe> read(final Cursor cursor) {
        // Sized to the row count so the list does not grow while filling.
        final List<Recipe> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Recipe recipe = new Recipe();
            // Each column is found by name, so a query must select every recipe_table column or
            // this throws.
            recipe.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
            recipe.recipeId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "recipe_id"));
            recipe.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
            recipe.recipeType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type"));
            recipe.image = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_url"));
            recipe.time = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "total_time"));
            recipe.servings = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "serve"));
            recipe.servingSize = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "servingSize"));
            recipe.title = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title"));
            recipe.carbs = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "carbs"));
            recipe.fiber = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "fiber"));
            recipe.fat = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "fat"));
            recipe.protein = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "protein"));
            recipe.calories = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "kcal"));
            recipe.lastViewed = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "recent_view"));
            recipe.favorite = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "favorite"));
            recipe.date = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "time_and_date"));
            recipe.inMyList = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "notify"));
            // Any nonzero stored value reads as true, matching the 1 or 0 written by the update
            // adapter.
            recipe.remindMe = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "remindMe")) != 0;
            result.add(recipe);
        }
        return result;
    }

    /**
     * A query with its values bound: strings as text, anything else as an integer.
     */
    public static RoomSQLiteQuery statement(final String sql, final Object... args) {
        // Index i of args binds to placeholder i + 1, since SQLite placeholders count from 1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                statement.bindString(i + 1, (String) args[i]);
            } else {
                // Any argument that is not a String is cast to Integer, so other types throw
                // ClassCastException and a null one fails on unboxing.
                statement.bindLong(i + 1, (Integer) args[i]);
            }
        }
        return statement;
    }

    private List<Recipe> list(final String sql, final Object... args) {
        final RoomSQLiteQuery statement = statement(sql, args);
        try (Cursor cursor = DBUtil.query(database, statement, false, null)) {
            return read(cursor);
        } finally {
            statement.release();
        }
    }

    /**
     * Passing false means the query is not run inside a transaction; the callable reruns list(sql)
     * on each change to recipe_table.
     */
    private LiveData<List<Recipe>> live(final String sql) {
        return database.getInvalidationTracker().createLiveData(new String[]{"recipe_table"}, false, () -> list(sql));
    }

    @Override
    public void update(final Recipe recipe) {
        // The change is committed only if handle returns; if it throws, endTransaction runs
        // without setTransactionSuccessful and the update is rolled back.
        database.beginTransaction();
        try {
            updateAdapter.handle(recipe);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Recipe getRecipe(final int recipeId) {
        final List<Recipe> recipes = list("SELECT * FROM recipe_table WHERE recipe_id = ?", recipeId);
        // A recipe id with no row gives null rather than an exception; with duplicates the first
        // row wins.
        return recipes.isEmpty() ? null : recipes.get(0);
    }

    @Override
    public List<Recipe> getAll() {
        return list("SELECT * FROM recipe_table ORDER BY _id");
    }

    @Override
    public LiveData<List<Recipe>> getAllLive() {
        return live("SELECT * FROM recipe_table ORDER BY _id");
    }

    @Override
    public List<String> getRecipeTypes() {
        final List<String> types = new ArrayList<>();
        // Each type appears once, ordered by its first row: rows 1 Breakfast, 2 Lunch, 3 Breakfast
        // give Breakfast, Lunch.
        try (Cursor cursor = database.query("SELECT type FROM recipe_table GROUP BY type ORDER BY MIN(_id)", null)) {
            while (cursor.moveToNext()) {
                types.add(cursor.getString(0));
            }
        }
        return types;
    }

    @Override
    public List<Recipe> getRecipesByType(final String type) {
        return list("SELECT * FROM recipe_table WHERE type = ? ORDER BY _id", type);
    }

    @Override
    public List<Recipe> getRecipesByTag(final String tagName) {
        // Recipes are matched on recipe_id, not _id, and each appears once even if it carries the
        // tag twice.
        return list("SELECT * FROM recipe_table WHERE recipe_id IN (SELECT recipe_id FROM recipeTagTable WHERE tag_name = ?) ORDER BY _id", tagName);
    }

    @Override
    public List<Recipe> getTopRecipes(final String column, final boolean descending) {
        // A column name cannot be a bound parameter, so only the known nutrient columns pass.
        if (!NUTRIENTS.contains(column)) {
            throw new IllegalArgumentException("Not a nutrient column: " + column);
        }
        // With column "kcal" and descending true the query is SELECT * FROM recipe_table ORDER BY
        // kcal DESC LIMIT 20.
        return list("SELECT * FROM recipe_table ORDER BY " + column + (descending ? " DESC" : " ASC") + " LIMIT 20");
    }

    @Override
    public List<Recipe> getRecentViewed() {
        // A recent_view of 0 marks a recipe never opened, so it is left out.
        return list("SELECT * FROM recipe_table WHERE recent_view != 0 ORDER BY recent_view DESC");
    }

    @Override
    public LiveData<List<Recipe>> getFavorites() {
        return live("SELECT * FROM recipe_table WHERE favorite = 1 ORDER BY _id");
    }

    @Override
    public LiveData<List<Recipe>> getMyList() {
        // The reminder text sorts in time order because its fields run from year to minute at
        // fixed widths.
        return live("SELECT * FROM recipe_table WHERE notify = 1 ORDER BY time_and_date");
    }
}
