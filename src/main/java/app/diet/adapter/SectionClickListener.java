/*
 * Click listener that forwards to one of two RecipeActionListener callbacks, chosen by an integer
 * kind fixed at construction. HomeRecyclerAdapter uses kind 0 for a section's more button and kind
 * 1 for the search bar card.
 */
package app.diet.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SectionClickListener implements View.OnClickListener {
    public final RecipeActionListener handler;
    public final int kind;

    public SectionClickListener(RecipeActionListener handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }



    @Override
    public final void onClick(View view) {
       // Kind 0 calls onRetry and every other value calls onDismiss, so only 0 is told apart.
       switch (kind) {
           case 0:
               {
                   RecipeActionListener handler = this.handler;
                   Intrinsics.checkNotNullParameter(handler, "$moreButtonClick");
                   handler.onRetry();
                   return;
               }
           default:
               {
                   RecipeActionListener handler = this.handler;
                   int holderViewType = HomeRecyclerAdapter.CarouselHolder.viewType;
                   Intrinsics.checkNotNullParameter(handler, "$mainAdapterClick");
                   handler.onDismiss();
                   return;
               }
       }
    }
}
