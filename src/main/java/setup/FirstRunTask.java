/*
 * Seeds the database on first launch: it probes recipe_table for a row, reads the whole
 * recipes.json asset into a JSONArray, then inserts each recipe with its ingredient, step and tag
 * rows through raw SQL on Room's writable database. Child rows carry the parent's id as recipe_id,
 * which links them to it.
 */
package setup;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lornetor.eggdietplan.database_files.database.RecipeDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Fills an empty database with the recipes from assets/recipes.json, in one transaction. Recipe i
 * (1-based, in file order) gets _id and recipe_id i. Does nothing if recipe_table has any row.
 */
public final class FirstRunTask {
    private final Context context;

    public FirstRunTask(Context context) {
        this.context = context;
    }

    public void run() {
        // Raw SQL bypasses the DAOs, so the column lists below must be kept in step with the Room
        // schema by hand.
        SupportSQLiteDatabase db = RecipeDatabase.InstanceHolder.instance.getOpenHelper().getWritableDatabase();
        try (Cursor c = db.query("SELECT 1 FROM recipe_table LIMIT 1")) {
            if (c.moveToFirst()) {
                return;
            }
        }
        JSONArray recipes;
        try (InputStream in = context.getAssets().open("recipes.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the entire
            // file as one token.
            recipes = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // A read or parse failure stops here, before the transaction opens, so nothing is
            // written.
            throw new RuntimeException(e);
        }
        db.beginTransaction();
        try {
            for (int i = 0; i < recipes.length(); i++) {
                JSONObject r = recipes.getJSONObject(i);
                // Example: the third element (i = 2) gets id 3, and its ingredient, step and tag
                // rows all store 3 as recipe_id.
                int id = i + 1;
                String name = r.getString("name");
                String type = r.getString("type");
                // The JSON time fills total_time and the nutrients are read as doubles; image_url
                // and title start empty, every flag at 0, and time_and_date as the string '0', the
                // value RecipeObserver compares recipe.date against.
                db.execSQL("INSERT INTO recipe_table (_id, recipe_id, name, type, image_url, total_time, serve, servingSize, title, carbs, fiber, fat, protein, kcal, recent_view, favorite, time_and_date, notify, remindMe) VALUES (?, ?, ?, ?, '', ?, ?, ?, '', ?, ?, ?, ?, ?, 0, 0, '0', 0, 0)",
                        new Object[]{id, id, name, type, r.getString("time"), r.getString("serve"), r.getString("servingSize"),
                                r.getDouble("carbs"), r.getDouble("fiber"), r.getDouble("fat"), r.getDouble("protein"), r.getDouble("kcal")});
                // Each ingredient string becomes its own row, unchecked and not shopped.
                JSONArray a = r.getJSONArray("ingredients");
                for (int j = 0; j < a.length(); j++) {
                    db.execSQL("INSERT INTO recipeIngredients (recipe_id, recipeName, recipeType, ingredients, image_url, checked, shopped) VALUES (?, ?, ?, ?, '', 0, 0)",
                            new Object[]{id, name, type, a.getString(j)});
                }
                a = r.getJSONArray("steps");
                for (int j = 0; j < a.length(); j++) {
                    db.execSQL("INSERT INTO instructionsTable (recipe_id, recipeName, recipeType, instructions) VALUES (?, ?, ?, ?)",
                            new Object[]{id, name, type, a.getString(j)});
                }
                a = r.getJSONArray("tags");
                for (int j = 0; j < a.length(); j++) {
                    db.execSQL("INSERT INTO recipeTagTable (recipe_id, recipeName, tag_name) VALUES (?, ?, ?)",
                            new Object[]{id, name, a.getString(j)});
                }
            }
            // Reached only if every recipe parsed; a missing field throws JSONException first,
            // endTransaction then rolls back, recipe_table stays empty and the next run tries
            // again.
            db.setTransactionSuccessful();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }
}
