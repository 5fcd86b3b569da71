/*
 * Passes the details screen's reads and writes straight to its own RecipeRepository: getRecipe and
 * getTags look up by recipe id, and saveRecipe hands the whole recipe to updateRecipe.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

import model.Recipe;
import repository.RecipeRepository;

/**
 * Reads and saves the recipe shown on the details screen.
 */
public final class RecipeViewModel extends AndroidViewModel {
    /**
     * Each view model builds its own repository when it is created, and callers can also reach it
     * through this public field.
     */
    public RecipeRepository repository = new RecipeRepository();

    public RecipeViewModel(Application application) {
        super(application);
    }

    public Recipe getRecipe(int recipeId) {
        return repository.getRecipe(recipeId);
    }

    public void saveRecipe(Recipe recipe) {
        repository.updateRecipe(recipe);
    }

    public List<String> getTags(int recipeId) {
        return repository.getTags(recipeId);
    }
}
