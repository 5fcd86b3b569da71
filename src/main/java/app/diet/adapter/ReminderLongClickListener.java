/*
 * Forwards a long press on a reminder card to ReminderClickListener.onItemLongClick, passing the
 * recipe captured when the row was bound.
 */
package app.diet.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import model.Recipe;

public final class ReminderLongClickListener implements View.OnLongClickListener {
    public final ReminderAdapter.ReminderClickListener recipeClick;
    public final Recipe recipeTable;

    public ReminderLongClickListener(ReminderAdapter.ReminderClickListener recipeClick, Recipe recipeTable) {
        this.recipeClick = recipeClick;
        this.recipeTable = recipeTable;
    }

    @Override
    public final boolean onLongClick(View view) {
        final ReminderAdapter.ReminderClickListener recipeClick = this.recipeClick;
        final Recipe recipeTable = this.recipeTable;
        // Both captured values must be non-null, and Intrinsics throws here at the press rather
        // than inside the callback.
        Intrinsics.checkNotNullParameter(recipeClick, "$recipeClick");
        Intrinsics.checkNotNullParameter(recipeTable, "$recipeTable");
        recipeClick.onItemLongClick(recipeTable);
        // Returning true marks the long press as handled, so the view does not also perform its
        // click when the finger lifts.
        return true;
    }
}
