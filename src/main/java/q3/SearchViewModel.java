/*
 * Builds its own repository and takes the live all-recipes query once at construction; every
 * observer of searchResults shares that single LiveData instead of starting a new query.
 */
package q3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.Recipe;
import repository.RecipeRepository;

/**
 * Every recipe, live, for the search screen to filter.
 */
public final class SearchViewModel extends AndroidViewModel {
    public RecipeRepository repository = new RecipeRepository();
    public LiveData<List<Recipe>> searchResults = repository.getRecipesLive();

    public SearchViewModel(Application application) {
        super(application);
    }
}
