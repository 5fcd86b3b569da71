/*
 * Click listener that either tells a tags callback to clear all tags or cancels an alert dialog,
 * depending on which constructor built it; onClick casts the stored object back according to that
 * choice.
 */
package app.diet.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.lornetor.eggdietplan.fragments.DietDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener implements View.OnClickListener {
    public final Object recipeTable;
    public final int viewType;

    public TagClickListener(TagsAdapter.TagsClickListener recipeTable) {
        this.viewType = 0;
        this.recipeTable = recipeTable;
    }

    public TagClickListener(AlertDialog recipeTable) {
        this.viewType = 1;
        this.recipeTable = recipeTable;
    }

    @Override
    public final void onClick(View view) {
        // The default branch covers kind 1; cancel on the dialog runs any cancel listener before
        // dismissing, unlike a plain dismiss.
        switch (viewType) {
            case 0:{
                TagsAdapter.TagsClickListener recipeTagsModel = ((TagsAdapter.TagsClickListener) recipeTable);
                Intrinsics.checkNotNullParameter(recipeTagsModel, "$tagsClick");
                recipeTagsModel.onClearAll();
                return;
                }
            default:{
                AlertDialog alertDialog = ((AlertDialog) recipeTable);
                int firstIndex = DietDetailsFragment.FIRST_INDEX;
                alertDialog.cancel();
                return;
            }
        }
    }
}
