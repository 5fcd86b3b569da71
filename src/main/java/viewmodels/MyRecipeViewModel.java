/*
 * Gives the my-recipe list screen its own RecipeRepository through a public field and adds no
 * behaviour of its own.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.RecipeRepository;

/**
 * Holds the repository of my recipe list.
 */
public final class MyRecipeViewModel extends AndroidViewModel {
    public RecipeRepository repository = new RecipeRepository();

    public MyRecipeViewModel(Application application) {
        super(application);
    }
}
