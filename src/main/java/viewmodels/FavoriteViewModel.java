/*
 * Exposes the favourite recipes as LiveData, taken once from a new RecipeRepository.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.Recipe;
import repository.RecipeRepository;

/**
 * The favourite recipes, live.
 */
public final class FavoriteViewModel extends AndroidViewModel {
    public RecipeRepository repository = new RecipeRepository();
    /**
     * Field initializers run in declaration order, so repository is set before getFavorites is
     * called; swapping these two lines would call it on null.
     */
    public LiveData<List<Recipe>> recipes = repository.getFavorites();

    public FavoriteViewModel(Application application) {
        super(application);
    }
}
