package ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lornetor.eggdietplan.fragments.MyRecipeFragment;

import java.util.List;

import model.Recipe;

/**
 * Puts the recipes of my list, ordered by date, into the reminder list.
 */
public final class MyRecipeObserver implements Observer<List<Recipe>> {
    public final MyRecipeFragment fragment;
    public final View view;

    public MyRecipeObserver(MyRecipeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(List<Recipe> recipes) {
        fragment.adapter.reminders = recipes;
        // The whole list is replaced, so a full refresh is needed; the adapter can't tell which
        // rows changed.
        fragment.adapter.notifyDataSetChanged();
    }
}
