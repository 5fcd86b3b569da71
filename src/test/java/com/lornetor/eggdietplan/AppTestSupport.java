package com.lornetor.eggdietplan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.activity.MainActivity;
import com.lornetor.eggdietplan.database_files.database.RecipeDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import repository.RecipeRepository;

/**
 * Shared steps of the screen tests: start the app as a user would, go to a screen, let the
 * database's background work and the main thread settle, and read what the screen shows.
 */
public final class AppTestSupport {
    /**
     * setup() drives the activity through create, start and resume, so the nav host exists when
     * nav is looked up below; keep these three fields in this order.
     */
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    public final NavController nav = Navigation.findNavController(activity, R.id.fragment);

    public AppTestSupport() {
        settle();
    }

    public RecipeRepository repository() {
        return new RecipeRepository();
    }

    public RecipeDatabase database() {
        // The same instance the app uses, so rows a test edits are seen by the running screens.
        return RecipeDatabase.InstanceHolder.instance;
    }

    /**
     * Runs the main looper until Room's background queries and their LiveData posts are done.
     */
    public void settle() {
        // Room queries run on background threads, so one idle is not enough: eight rounds of idle
        // plus 30 ms of sleep, about 240 ms in all, give them time to post. The last idle delivers
        // what arrived during the final sleep.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Lays out again so lists bind the rows that were just posted.
        layout();
    }

    public void layout() {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 screen, so every test sees the same rows on screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public void navigate(int destination, Bundle arguments) {
        nav.navigate(destination, arguments);
        settle();
    }

    public void click(View view) {
        view.performClick();
        settle();
    }

    public Fragment fragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The shown screen is the nav host's primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int destination() {
        return nav.getCurrentDestination().getId();
    }

    public <T extends View> T view(int id) {
        return fragment().requireView().findViewById(id);
    }

    /**
     * Makes a list lay out all its rows, so that every row is bound and can be read.
     */
    public RecyclerView list(int id) {
        RecyclerView list = view(id);
        // A height of up to 100000 lets every row fit and be bound; rows below that height stay
        // unbound and unreadable.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /**
     * The shown texts under a view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is GONE or INVISIBLE hides its whole subtree; empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The first shown view under root whose text is exactly the given one, or null.
     */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, not a part of it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
