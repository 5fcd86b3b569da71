/*
 * Gives the all-tags screen a RecipeRepository created with the view model; the class adds no
 * methods, so the screen works through the public field.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.RecipeRepository;

/**
 * Holds the repository of the all-tags screen.
 */
public final class AllTagsViewModel extends AndroidViewModel {
    public RecipeRepository repository = new RecipeRepository();

    public AllTagsViewModel(Application application) {
        super(application);
    }
}
