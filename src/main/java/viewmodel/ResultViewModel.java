package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.RecipeRepository;

/**
 * Holds the repository of a recipe type list.
 */
public final class ResultViewModel extends AndroidViewModel {
    /**
     * Public, so the screen calls the repository directly; this class adds nothing else.
     */
    public RecipeRepository repository = new RecipeRepository();

    public ResultViewModel(Application application) {
        super(application);
    }
}
