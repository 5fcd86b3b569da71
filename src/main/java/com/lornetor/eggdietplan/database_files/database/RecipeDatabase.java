/*
 * Room database contract that exposes four DAO accessors. It also has a static holder slot for one
 * shared instance, which is assigned outside this class.
 */
package com.lornetor.eggdietplan.database_files.database;

import common.TagService;

import app.recipe.db.RecipeIngredientDao;
import app.recipe.db.RecipeInstructionDao;
import dao.RecipeMiscDao;

import androidx.room.RoomDatabase;

public abstract class RecipeDatabase extends RoomDatabase {

    public abstract RecipeIngredientDao recipeDao();

    public abstract RecipeInstructionDao ingredientsDao();

    public abstract RecipeMiscDao instructionsDao();

    public abstract TagService recipeTagDao();

    /**
     * The instance field starts as null and nothing in this class assigns it.
     */
    public static final class InstanceHolder {
        public static RecipeDatabase instance;
    }
}
