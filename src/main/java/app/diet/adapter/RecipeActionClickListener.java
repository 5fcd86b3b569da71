/*
 * Turns a click into one of two RecipeActionListener callbacks, chosen by the action code fixed at
 * construction: 0 calls onViewAllClick and every other value calls onHomeClick. The adapter builds
 * one of these for each button it binds.
 */
package app.diet.adapter;

import android.view.View;

public final class RecipeActionClickListener implements View.OnClickListener
{
    public final int action;
    public final RecipeDetailsAdapter.RecipeActionListener listener;

    public RecipeActionClickListener(RecipeDetailsAdapter.RecipeActionListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Action code 1, used for the header's home button, reaches the default branch.
        switch (this.action) {
            case 0: {
                RecipeDetailsAdapter.RecipeActionListener listener = this.listener;
                listener.onViewAllClick();
                return;
            }
            default: {
                RecipeDetailsAdapter.RecipeActionListener listener = this.listener;
                int viewType = RecipeDetailsAdapter.HeaderViewHolder.viewType;
                listener.onHomeClick();
                return;
            }
        }
    }
}
