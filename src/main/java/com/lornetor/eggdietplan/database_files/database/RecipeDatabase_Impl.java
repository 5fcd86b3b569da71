/*
 * Room implementation of RecipeDatabase. It creates and validates a version-1 schema of four data
 * tables, plus room_master_table, which holds the identity hash. createOpenHelper wires a
 * RoomOpenHelper delegate into the platform open helper. On open, the delegate checks each table
 * against the columns declared here and rejects a database whose layout differs. clearAllTables
 * empties all four tables in one transaction and then compacts the file. Each DAO accessor creates
 * its DAO lazily on first use, guarded by a volatile field and synchronized(this), so every caller
 * gets the same DAO object.
 */
package com.lornetor.eggdietplan.database_files.database;

import android.content.Context;

import common.TagService;

import app.recipe.db.RecipeIngredientDao;
import app.recipe.db.RecipeIngredientDaoImpl;
import app.recipe.db.RecipeInstructionDao;
import app.recipe.db.RecipeInstructionDaoImpl;
import dao.RecipeMiscDao;
import dao.RecipeMiscDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class RecipeDatabase_Impl extends RecipeDatabase {
    /**
     * Each DAO field is volatile so that a thread reading it outside the lock sees a fully
     * constructed DAO once another thread has stored it.
     */
    public volatile RecipeIngredientDao recipeDao;

    public volatile RecipeInstructionDao ingredientsDao;

    public volatile RecipeMiscDao instructionsDao;

    public volatile TagService recipeTagDao;

    /**
     * Builds the open helper Room uses for every connection; the delegate below handles creation,
     * opening, migration hooks and schema checks.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version handed to RoomOpenHelper. The two strings at the end are the
        // identity hash and the second hash RoomOpenHelper also accepts when checking
        // room_master_table.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // All 19 columns are NOT NULL, so every insert must supply a value for each of
                // them; _id is the only primary key and autoincrements.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `total_time` TEXT NOT NULL, `serve` TEXT NOT NULL, `servingSize` TEXT NOT NULL, `title` TEXT NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `fat` REAL NOT NULL, `protein` REAL NOT NULL, `kcal` REAL NOT NULL, `recent_view` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `time_and_date` TEXT NOT NULL, `notify` INTEGER NOT NULL, `remindMe` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recipeIngredients` (`recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `recipeType` TEXT NOT NULL, `ingredients` TEXT NOT NULL, `image_url` TEXT NOT NULL, `checked` INTEGER NOT NULL, `shopped` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `instructionsTable` (`recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `recipeType` TEXT NOT NULL, `instructions` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recipeTagTable` (`recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room stores the schema identity in row 42 of this table. The hash written here
                // must equal the first hash passed to RoomOpenHelper, or the database is treated
                // as mismatched.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '102236fdfe0669477424f3811543a56d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `recipe_table`");
                _db.execSQL("DROP TABLE IF EXISTS `recipeIngredients`");
                _db.execSQL("DROP TABLE IF EXISTS `instructionsTable`");
                _db.execSQL("DROP TABLE IF EXISTS `recipeTagTable`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, SQL type, not-null flag, primary-key position (1 for
                // _id, 0 for the rest) and a null default. The 19 entries must stay in step with
                // the CREATE statement for recipe_table, or validation fails.
                final HashMap<String, TableInfo.Column> _columnsRecipeTable = new HashMap<String, TableInfo.Column>(19);
                _columnsRecipeTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsRecipeTable.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("total_time", new TableInfo.Column("total_time", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("serve", new TableInfo.Column("serve", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("servingSize", new TableInfo.Column("servingSize", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("carbs", new TableInfo.Column("carbs", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("fiber", new TableInfo.Column("fiber", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("fat", new TableInfo.Column("fat", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("protein", new TableInfo.Column("protein", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("kcal", new TableInfo.Column("kcal", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("recent_view", new TableInfo.Column("recent_view", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("time_and_date", new TableInfo.Column("time_and_date", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("remindMe", new TableInfo.Column("remindMe", "INTEGER", true, 0, null, 1));
                // An empty foreign-key set and an empty index set are expected, so an index added
                // to the DDL alone would also fail the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipeTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipeTable = new TableInfo("recipe_table", _columnsRecipeTable, _foreignKeysRecipeTable, _indicesRecipeTable);
                final TableInfo _existingRecipeTable = TableInfo.read(_db, "recipe_table");
                if (! _infoRecipeTable.equals(_existingRecipeTable)) {
                    // The message names the entity class and prints the expected layout above the
                    // found one, which is what shows up when Room rejects the file.
                    return new RoomOpenHelper.ValidationResult(false, "recipe_table(com.lornetor.eggdietplan.database_files.entity.RecipeTable).\n"
                            + " Expected:\n" + _infoRecipeTable + "\n"
                            + " Found:\n" + _existingRecipeTable);
                }
                // Column order differs from the DDL (_id comes last there), but order does not
                // matter because the columns are compared as a map keyed by name.
                final HashMap<String, TableInfo.Column> _columnsRecipeIngredients = new HashMap<String, TableInfo.Column>(8);
                _columnsRecipeIngredients.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeIngredients.put("recipeName", new TableInfo.Column("recipeName", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("recipeType", new TableInfo.Column("recipeType", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("ingredients", new TableInfo.Column("ingredients", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                _columnsRecipeIngredients.put("shopped", new TableInfo.Column("shopped", "INTEGER", true, 0, null, 1));
                _columnsRecipeIngredients.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeIngredients = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipeIngredients = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipeIngredients = new TableInfo("recipeIngredients", _columnsRecipeIngredients, _foreignKeysRecipeIngredients, _indicesRecipeIngredients);
                final TableInfo _existingRecipeIngredients = TableInfo.read(_db, "recipeIngredients");
                if (! _infoRecipeIngredients.equals(_existingRecipeIngredients)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipeIngredients(com.lornetor.eggdietplan.database_files.entity.IngredientsTable).\n"
                            + " Expected:\n" + _infoRecipeIngredients + "\n"
                            + " Found:\n" + _existingRecipeIngredients);
                }
                // Five columns are expected, matching the CREATE statement for instructionsTable.
                final HashMap<String, TableInfo.Column> _columnsInstructionsTable = new HashMap<String, TableInfo.Column>(5);
                _columnsInstructionsTable.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsInstructionsTable.put("recipeName", new TableInfo.Column("recipeName", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("recipeType", new TableInfo.Column("recipeType", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("instructions", new TableInfo.Column("instructions", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInstructionsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInstructionsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInstructionsTable = new TableInfo("instructionsTable", _columnsInstructionsTable, _foreignKeysInstructionsTable, _indicesInstructionsTable);
                final TableInfo _existingInstructionsTable = TableInfo.read(_db, "instructionsTable");
                if (! _infoInstructionsTable.equals(_existingInstructionsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "instructionsTable(com.lornetor.eggdietplan.database_files.entity.InstructionsTable).\n"
                            + " Expected:\n" + _infoInstructionsTable + "\n"
                            + " Found:\n" + _existingInstructionsTable);
                }
                // Four columns are expected, matching the CREATE statement for recipeTagTable.
                final HashMap<String, TableInfo.Column> _columnsRecipeTagTable = new HashMap<String, TableInfo.Column>(4);
                _columnsRecipeTagTable.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeTagTable.put("recipeName", new TableInfo.Column("recipeName", "TEXT", true, 0, null, 1));
                _columnsRecipeTagTable.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0, null, 1));
                _columnsRecipeTagTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeTagTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipeTagTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipeTagTable = new TableInfo("recipeTagTable", _columnsRecipeTagTable, _foreignKeysRecipeTagTable, _indicesRecipeTagTable);
                final TableInfo _existingRecipeTagTable = TableInfo.read(_db, "recipeTagTable");
                if (! _infoRecipeTagTable.equals(_existingRecipeTagTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipeTagTable(com.lornetor.eggdietplan.database_files.entity.RecipeTagTable).\n"
                            + " Expected:\n" + _infoRecipeTagTable + "\n"
                            + " Found:\n" + _existingRecipeTagTable);
                }
                // Reached only when all four tables match, which lets the open go ahead.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "102236fdfe0669477424f3811543a56d", "e2dbcc2deed0957e4a984ecf88362c9d");
        // A null context is rejected before any helper is built; a null name is passed through,
        // and SupportSQLiteOpenHelper treats that as an in-memory database.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        // The configured factory builds the actual helper, with the RoomOpenHelper as its callback
        // so that the delegate above runs on create and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers all four deletes, so either every table is emptied or, if one
            // statement throws, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recipe_table`");
            _db.execSQL("DELETE FROM `recipeIngredients`");
            _db.execSQL("DELETE FROM `instructionsTable`");
            _db.execSQL("DELETE FROM `recipeTagTable`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even on failure; without setTransactionSuccessful having run,
            // the deletes are rolled back.
            super.endTransaction();
            // A full WAL checkpoint writes the logged changes into the main file; the result
            // cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped if one is still open; when
            // it runs, it shrinks the file after the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recipe_table","recipeIngredients","instructionsTable","recipeTagTable");
    }

    @Override
    public RecipeIngredientDao recipeDao() {
        if (recipeDao != null) {
            return recipeDao;
        } else {
            synchronized(this) {
                if(recipeDao == null) {
                    recipeDao = new RecipeIngredientDaoImpl(this);
                }
                return recipeDao;
            }
        }
    }

    @Override
    public RecipeInstructionDao ingredientsDao() {
        if (ingredientsDao != null) {
            return ingredientsDao;
        } else {
            synchronized(this) {
                if(ingredientsDao == null) {
                    ingredientsDao = new RecipeInstructionDaoImpl(this);
                }
                return ingredientsDao;
            }
        }
    }

    @Override
    public RecipeMiscDao instructionsDao() {
        if (instructionsDao != null) {
            return instructionsDao;
        } else {
            synchronized(this) {
                if(instructionsDao == null) {
                    instructionsDao = new RecipeMiscDaoImpl(this);
                }
                return instructionsDao;
            }
        }
    }

    @Override
    public TagService recipeTagDao() {
        if (recipeTagDao != null) {
            return recipeTagDao;
        } else {
            synchronized(this) {
                if(recipeTagDao == null) {
                    recipeTagDao = new TagService(this);
                }
                return recipeTagDao;
            }
        }
    }
}
