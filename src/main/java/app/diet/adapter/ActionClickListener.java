/*
 * Routes one View.OnClickListener type to five different actions. Each constructor stores an
 * integer kind with a callback and its payload, and onClick switches on that kind, casts both
 * stored objects back to the types that constructor took, and forwards the payload. Four kinds
 * hand a recipe, grocery item or sort option to a listener callback. The other kind closes a
 * dialog, stops the shared countdown timer, resets a stored counter and finishes the hosting
 * activity.
 */
package app.diet.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lornetor.eggdietplan.fragments.DietDetailsFragment;
import carousel.CarouselAdapter;
import model.GroceryItem;
import model.Recipe;
import kotlin.jvm.internal.Intrinsics;
import options.SortOption;
import timer.TimerState;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Held as Object so one field serves every kind; its real type is fixed by whichever
     * constructor ran, and onClick relies on viewType to cast it back.
     */
    public final Object handler;
    /**
     * Kind code 0 to 4, set only by the constructors; it must stay in step with the switch in
     * onClick, because a mismatch makes the casts there throw ClassCastException.
     */
    public final int viewType;
    /**
     * Payload paired with handler; depending on the constructor it is a Recipe, GroceryItem,
     * DietDetailsFragment or SortOption.
     */
    public final Object recipeItem;

    public ActionClickListener(RecipeDetailsAdapter.RecipeActionListener handler, Recipe recipeItem) {
        this.viewType = 0;
        this.handler = handler;
        this.recipeItem = recipeItem;
    }

    public ActionClickListener(ReminderAdapter.ReminderClickListener handler, Recipe recipeItem) {
        this.viewType = 1;
        this.handler = handler;
        this.recipeItem = recipeItem;
    }

    public ActionClickListener(ShoppingAdapter.ShoppingClickListener handler, GroceryItem recipeItem) {
        this.viewType = 2;
        this.handler = handler;
        this.recipeItem = recipeItem;
    }

    /**
     * Kind 3: the payload is the fragment whose context and activity are used when the dialog's
     * button is pressed.
     */
    public ActionClickListener(AlertDialog handler, DietDetailsFragment recipeItem) {
        this.viewType = 3;
        this.handler = handler;
        this.recipeItem = recipeItem;
    }

    public ActionClickListener(CarouselAdapter.ViewPagerClickListener handler, SortOption recipeItem) {
        this.viewType = 4;
        this.handler = handler;
        this.recipeItem = recipeItem;
    }

    @Override
    public final void onClick(View view) {
        // The default branch handles kind 4, the only value left after cases 0 to 3, so a new kind
        // added without its own case would be cast as a sort option.
        switch (viewType) {
            case 0:{
                RecipeDetailsAdapter.RecipeActionListener handler = (RecipeDetailsAdapter.RecipeActionListener) this.handler;
                Recipe recipeTable = (Recipe) this.recipeItem;
                // A null handler or payload passes the casts above but makes these checks throw
                // before the callback runs.
                Intrinsics.checkNotNullParameter(handler, "$addMyListClick");
                Intrinsics.checkNotNullParameter(recipeTable, "$recipeTable");
                handler.onShareClick(recipeTable);
                return;
                }
            case 1:{
                ReminderAdapter.ReminderClickListener handler = (ReminderAdapter.ReminderClickListener) this.handler;
                Recipe recipeTable = (Recipe) this.recipeItem;
                int holderViewType = ReminderAdapter.ReminderViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(handler, "$recipeClick");
                Intrinsics.checkNotNullParameter(recipeTable, "$recipeTable");
                handler.onItemClick(recipeTable);
                return;
                }
            case 2:{
                ShoppingAdapter.ShoppingClickListener handler = (ShoppingAdapter.ShoppingClickListener) this.handler;
                GroceryItem ingredientsTable = (GroceryItem) recipeItem;
                int holderViewType = ShoppingAdapter.ShoppingViewHolder.TYPE_ITEM;
                Intrinsics.checkNotNullParameter(handler, "$ingredientsClick");
                Intrinsics.checkNotNullParameter(ingredientsTable, "$ingredientsTable");
                handler.onFavoriteClick(ingredientsTable);
                return;
                }
            case 3:{
                AlertDialog handler = (AlertDialog) this.handler;
                Fragment daggerShape = (DietDetailsFragment) recipeItem;
                int firstIndex = DietDetailsFragment.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(daggerShape, "this$0");
                // The dialog is dismissed first, then the timer is stopped and the counter
                // cleared, and the activity is finished last, after the fragment's context has
                // been used.
                handler.dismiss();
                // The shared flag is raised even when no timer exists; cancel is only called when
                // one has been created.
                TimerState.stopped = true;
                CountDownTimer countDownTimer = TimerState.countDownTimer;
                if (countDownTimer != null) {
                            countDownTimer.cancel();
                            }
                Context context = daggerShape.getContext();
                // getContext returns null once the fragment is detached, so in that case this
                // check throws instead of reading preferences.
                Intrinsics.checkNotNull(context);
                // Mode 0 is MODE_PRIVATE; the entry counter is set back to zero and written
                // asynchronously by apply.
                SharedPreferences sharedPreferences = context.getSharedPreferences("MyPref", 0);
                SharedPreferences.Editor edit = sharedPreferences == null?null:sharedPreferences.edit();
                 if (edit != null) {
                            edit.putInt("EntryCount", 0);
                            }
                 if (edit != null) {
                            edit.apply();
                            }
                Activity activity = daggerShape.getActivity();
                // A fragment that is not attached to an activity skips the finish.
                if (activity != null) {
                            activity.finish();
                            }
                return;
                 }
            default:{
                CarouselAdapter.ViewPagerClickListener horizontalModel = (CarouselAdapter.ViewPagerClickListener) handler;
                SortOption sortOption = (SortOption) recipeItem;
                int holderViewType = CarouselAdapter.ItemHolder.viewType;
                Intrinsics.checkNotNullParameter(horizontalModel, "$viewPagerClick");
                Intrinsics.checkNotNullParameter(sortOption, "$horizontalModel");
                horizontalModel.onSortSelected(sortOption);
                return;
                }
        }
    }
}
