package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import repository.RecipeRepository;

/**
 * The reminder editor's recipe store and the time and date texts it shows.
 */
public final class ReminderViewModel extends AndroidViewModel {
    public RecipeRepository repository = new RecipeRepository();
    /**
     * Both start with no value, so observers are not called until the editor sets a text.
     */
    public MutableLiveData<String> timeData = new MutableLiveData<>();
    public MutableLiveData<String> dateData = new MutableLiveData<>();

    public ReminderViewModel(Application application) {
        super(application);
    }
}
