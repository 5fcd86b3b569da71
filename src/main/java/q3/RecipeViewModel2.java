/*
 * Loads the type list and the full recipe list once, synchronously, while the view model is being
 * built; both are plain lists rather than LiveData, so nothing here refreshes them.
 */
package q3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

import model.Recipe;
import repository.RecipeRepository;

/**
 * The recipe types and all recipes, for the home screen.
 */
public final class RecipeViewModel2 extends AndroidViewModel {
    public RecipeRepository repository = new RecipeRepository();
    public List<String> recipeTypes = repository.getRecipeTypes();
    public List<Recipe> recipes = repository.getRecipes();

    public RecipeViewModel2(Application application) {
        super(application);
    }
}
