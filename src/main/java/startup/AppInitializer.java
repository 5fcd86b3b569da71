package startup;

import android.content.Context;

import androidx.room.Room;

import com.lornetor.eggdietplan.database_files.database.RecipeDatabase;

/**
 * Builds the one recipe database when the process starts. The screens query it on the main
 * thread.
 */
public final class AppInitializer {
    public static void initialize(Context context) {
        // Must run before any RecipeRepository is built; the application context avoids holding on
        // to an activity.
        RecipeDatabase.InstanceHolder.instance = Room.databaseBuilder(context.getApplicationContext(), RecipeDatabase.class, "recipe_database")
                .allowMainThreadQueries()
                .build();
    }
}
