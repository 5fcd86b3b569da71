/*
 * Only carries a repository built with the view model; it runs no query itself, so callers issue
 * them through that field.
 */
package q3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.RecipeRepository;

/**
 * Holds the repository of a top list.
 */
public final class TopRecipesViewModel extends AndroidViewModel {
    public RecipeRepository repository = new RecipeRepository();

    public TopRecipesViewModel(Application application) {
        super(application);
    }
}
