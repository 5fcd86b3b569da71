package q3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.RecipeRepository;

/**
 * Holds the repository of the tag result list.
 */
public final class TagResultViewModel extends AndroidViewModel {
    /**
     * Each instance makes its own repository; all of them read the same database instance.
     */
    public RecipeRepository repository = new RecipeRepository();

    public TagResultViewModel(Application application) {
        super(application);
    }
}
