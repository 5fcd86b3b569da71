/*
 * Routes a press to one of three listeners, chosen by the constructor that ran. The listener and
 * the item are stored as Object and cast back in onClick, so each kind only works with the pair
 * its constructor accepts.
 */
package app.diet.adapter;

import android.view.View;

import model.Recipe;
import model.RecipeHomeModel;

/**
 * One click listener for a tag chip (kind 0), a section's More button (kind 1) and a recipe row
 * (kind 2); kind records which constructor ran.
 */
public final class ViewAllClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final Object item;

    public ViewAllClickListener(TagsAdapter.TagsClickListener listener, String tagName) {
        this.kind = 0;
        this.listener = listener;
        this.item = tagName;
    }

    public ViewAllClickListener(MoreButtonClickListener listener, RecipeHomeModel section) {
        this.kind = 1;
        this.listener = listener;
        this.item = section;
    }

    public ViewAllClickListener(RecipeAdapter.RecipeClickListener listener, Recipe recipe) {
        this.kind = 2;
        this.listener = listener;
        this.item = recipe;
    }

    @Override
    public void onClick(View view) {
        // Only the three constructors set kind, so it is always 0, 1 or 2.
        switch (kind) {
            case 0:
                ((TagsAdapter.TagsClickListener) listener).onTagRemoved((String) item);
                return;
            case 1:
                ((MoreButtonClickListener) listener).onTagAdded(((RecipeHomeModel) item).title);
                return;
            // Kind 2 lands here: the press reports the stored recipe.
            default:
                ((RecipeAdapter.RecipeClickListener) listener).onRecipeClick((Recipe) item);
        }
    }
}
