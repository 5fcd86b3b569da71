package app.diet.adapter;

import android.view.View;

import models.RecipeSection;

/**
 * More button of a home row: reports the row's title, which is its recipe type.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final RecipeActionListener listener;
    public final RecipeSection section;

    public MoreClickListener(RecipeActionListener listener, RecipeSection section) {
        this.listener = listener;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        // The title is passed as the recipe type, so a row's title must match a type name for its
        // list to open.
        listener.onTagAdded(section.title);
    }
}
