/*
 * Feeds a RecyclerView with recipe cards interleaved with native ad rows, where every seventh
 * position (indices 6, 13, 20, …) is an ad and the rest map back onto the recipe list.
 * getItemViewType picks the row kind from the position alone, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder shifts a recipe position by the ad offset from
 * AdCalculator before indexing recipes. Taps on a card, its image card and its favorite button all
 * go to the one RecipeClickListener given at construction. The list starts empty, so no rows, ads
 * included, appear until setRecipes is called.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import ads.AdCalculator;
import kotlin.jvm.internal.Intrinsics;
import model.Recipe;
import util.ImageLoader;

public final class RecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for ad rows; it must differ from RecipeViewHolder.defaultType (0), since
     * onCreateViewHolder treats any type other than 0 as an ad.
     */
    public final int adViewType = 1;
    /**
     * Ad rows sit where (position + 1) is a multiple of this, so rows 0 to 5 are recipes, row 6 is
     * an ad, rows 7 to 12 are recipes again, and so on.
     */
    public final int adInterval = 7;


    /**
     * Held by reference, because setRecipes stores the caller's list as is; changes made to it
     * from outside show up only after a notify call.
     */
    public List<Recipe> recipes;
    public RecipeClickListener clickListener;

    /**
     * context is kept for the ad rows, which load their ad with it; recipe rows take their context
     * from the item view instead.
     */
    public RecipeAdapter(Context context, RecipeClickListener _clickListener) {
        this.context = context;
        clickListener = _clickListener;
        recipes = new ArrayList<Recipe>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Type 0 gets a recipe card, and every other value falls through to the ad layout.
        if (viewType == RecipeViewHolder.defaultType) {

            return new RecipeViewHolder(
                    ViewInflater.inflate(parent, R.layout.custom_layout_modified, parent, false, "from(parent.context).inf…, false\n                )"
                    )
            );
        } else {

            return new AdViewHolder(ViewInflater.inflate(parent, R.layout.layout_ad, parent, false, "from(parent.context)\n   …layout_ad, parent, false)"

            )
            );
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        Intrinsics.checkNotNullParameter(holder, "holder");

        // Ad rows are told apart by type alone, and this branch must subtract the earlier ad rows
        // before indexing recipes, or recipes.get would read the wrong item or run past the end.
        if (getItemViewType(position) == RecipeViewHolder.defaultType) {
            RecipeViewHolder myHolder = (RecipeViewHolder) holder;

            //calculate number of advertisements before this position for proper mapping of item
            int adviews = AdCalculator.adCount(position / adInterval);
            // position / adInterval counts the full blocks of seven rows already passed (position
            // 9 gives 9 / 7 = 1), and AdCalculator.adCount turns that count into the offset taken
            // off here.
            position -= adviews;
            final Recipe recipeTable = recipes.get(position);
            final RecipeClickListener recipeClick = clickListener;
            Intrinsics.checkNotNullParameter(recipeTable, "recipeTable");
            Intrinsics.checkNotNullParameter(recipeClick, "recipeClick");
            // Listeners are set on every bind because holders are recycled; each one captures this
            // row's recipe, so a reused view never reports the recipe it showed before.
            myHolder.itemView.findViewById(R.id.mainCard).setOnClickListener(new ViewAllClickListener(recipeClick, recipeTable));
            ((MaterialCardView) (myHolder.itemView.findViewById(R.id.imageCarbView))).setOnClickListener(new RecipeShareClickListener(recipeClick, recipeTable));
            ((FloatingActionButton) (myHolder.itemView.findViewById(R.id.favBtn))).setOnClickListener(new ClickHandler(recipeClick, recipeTable, myHolder));

            // favorite 0 shows the plain heart and any other value shows the red one; both
            // branches set the image so a recycled button never keeps the previous row's icon.
            if (recipeTable.favorite == 0) {
                ((FloatingActionButton) (myHolder.itemView.findViewById(R.id.favBtn))).setImageResource(R.drawable.ic_favorite);
            } else {
                ((FloatingActionButton) (myHolder.itemView.findViewById(R.id.favBtn))).setImageResource(R.drawable.ic_favorite_red);
            }
            ((TextView)(myHolder.itemView.findViewById(R.id.deleteBtn))).setText(recipeTable.name);
            ((TextView)(myHolder.itemView.findViewById(R.id.recipeServing))).setText(recipeTable.servings);
            ((TextView)(myHolder.itemView.findViewById(R.id.recipeTime))).setText(recipeTable.time);
            Context context = myHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            ImageLoader.loadImage(context, recipeTable.image, ((ImageView) (myHolder.itemView.findViewById(R.id.recipeImage))));
        } else if (getItemViewType(position) == adViewType) {
            ((AdViewHolder) holder).loadAd(context, R.layout.admob_native_ads_in_result);
        }


    }

    /**
     * Replaces the whole list and rebinds every row, since there is no diffing.
     */
    public final void setRecipes(List<Recipe> recipes) {
        this.recipes = recipes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int finalSize;
        // An empty list gives 0 rows without asking AdCalculator, so no ad row can appear with no
        // recipes around it.
        if(recipes.size()>0) {
            // One ad row follows each run of adInterval - 1 recipes: 14 recipes give 14 / 6 = 2
            // ad rows, so no recipe is pushed out.
            finalSize = recipes.size() + AdCalculator.adCount(recipes.size() / (adInterval - 1));
        }else{
            finalSize=recipes.size();
        }
        return finalSize;

    }

    @Override
    public int getItemViewType(int position) {

        // Decided from the position only, not from the data, so this rule has to agree with the ad
        // offset in onBindViewHolder and the count in getItemCount.
        if ((position + 1) % adInterval == 0) {
            return adViewType;
        }
        return RecipeViewHolder.defaultType;
    }

    public Context context;

    public static final class RecipeViewHolder extends RecyclerView.ViewHolder {
        public RecipeViewHolder(View itemView) {
            super(itemView);
        }

        public final static int defaultType = 0;
    }

    public interface RecipeClickListener {
        void onRecipeClick(Recipe recipe);

        void onFavClick(Recipe recipe, FloatingActionButton fabBtn);
    }
}
