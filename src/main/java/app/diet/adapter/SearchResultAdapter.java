/*
 * Lists search hits as recipe cards and draws the matched part of each name in bold dark red. The
 * fields recipes and searchString are public and have no setters; they are read at bind time, so
 * after changing them the caller must notify the adapter itself. onBindViewHolder fills the card,
 * wires tap and favorite clicks to the SearchClickListener, and then restyles the name. All rows
 * share one layout and one holder type with no ad rows, so a position indexes recipes directly.
 */
package app.diet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.Recipe;
import util.ImageLoader;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Recipe> recipes;
    public SearchClickListener clickListener;

    /**
     * Starts empty and is matched against the lowercased recipe name with ignoreCase off, so a
     * query containing upper-case letters finds no match.
     */
    public String searchString;

    public SearchResultAdapter(Context context, SearchClickListener _clickListener) {
        this.context = context;
        clickListener = _clickListener;
        recipes = new ArrayList<Recipe>();
        searchString = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Uses the same card layout as RecipeAdapter's recipe rows, so the same view ids are
        // looked up during binding.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_modified, parent, false);

        Intrinsics.checkNotNullExpressionValue(inflatedView, "inflatedView");
        return new SearchViewHolder(inflatedView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchViewHolder myHolder = (SearchViewHolder) holder;
        final Recipe recipeTable = recipes.get(position);

        final SearchClickListener recipeClick = clickListener;
        final String searchString = this.searchString;
        final Context context = this.context;

        Intrinsics.checkNotNullParameter(recipeTable, "recipeTable");
        Intrinsics.checkNotNullParameter(recipeClick, "recipeClick");
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        // context is the one passed to the constructor and is needed for the highlight colour; if
        // it is null, binding fails here before any listener is set.
        Intrinsics.checkNotNullParameter(context, "context");
        // Listeners are rebuilt on each bind, so a recycled card reports the recipe it now shows.
        myHolder.itemView.findViewById(R.id.mainCard).setOnClickListener(new SearchRecipeClickListener(recipeClick, recipeTable));
        ((FloatingActionButton) (myHolder.itemView.findViewById(R.id.favBtn))).setOnClickListener(new ClickHandler(recipeClick, recipeTable, myHolder));
        if (recipeTable.favorite == 0) {
            ((FloatingActionButton) (myHolder.itemView.findViewById(R.id.favBtn))).setImageResource(R.drawable.ic_favorite);
        } else {
            ((FloatingActionButton) (myHolder.itemView.findViewById(R.id.favBtn))).setImageResource(R.drawable.ic_favorite_red);
        }
        ((TextView) (myHolder.itemView.findViewById(R.id.deleteBtn))).setText(recipeTable.name);
        ((TextView) (myHolder.itemView.findViewById(R.id.recipeServing))).setText(recipeTable.servings);
        ((TextView) (myHolder.itemView.findViewById(R.id.recipeTime))).setText(recipeTable.time);
        ImageLoader.loadImage(myHolder.itemView.getContext(), recipeTable.image, ((ImageView) (myHolder.itemView.findViewById(R.id.recipeImage))));


        String name = recipeTable.name;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The name is lowercased with the default locale, and offsets found in lowerName are
        // applied to the displayed name; for example, "Egg Salad" with searchString "sal" gives
        // start 4 and end 7, which colours "Sal".
        String lowerName = name.toLowerCase(locale);
        // false turns ignoreCase off for both contains and indexOf.
        boolean flag = false;
        if (StringsKt.contains(lowerName, searchString, flag)) {

            String searchedText = searchString;
            final int start = StringsKt.indexOf(lowerName, searchedText, 0, flag);
            final int end = start + searchedText.length();
            // The arguments are no font family, style 1 (bold), size -1 to keep the current size,
            // a colour list whose single empty state set matches every state so the text is always
            // holo_red_dark, and no link colour.
            final TextAppearanceSpan textSpan = new TextAppearanceSpan(
                    null,
                    1,
                    -1,
                    new ColorStateList(
                            (new int[][]{{}}),
                            new int[]{ContextCompat.getColor(context, android.R.color.holo_red_dark)}
                    ),
                    null
            );
            // The span goes onto a new Spannable copy of the text set above, and
            // setText(recipeTable.name) earlier in this bind clears any highlight left from a
            // recycled row, so no else branch is needed.
            final Spannable flagTitle = Spannable.Factory.getInstance().newSpannable(((TextView) (myHolder.itemView.findViewById(R.id.deleteBtn))).getText());
            flagTitle.setSpan(textSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) (myHolder.itemView.findViewById(R.id.deleteBtn))).setText(flagTitle);

        }
    }


    @Override
    public int getItemCount() {
        // One row per recipe, with nothing else mixed in.
        return this.recipes.size();
    }

    public Context context;

    public interface SearchClickListener {
        void onRecipeClick(Recipe recipe);

        void onFavClick(Recipe recipe, FloatingActionButton fabBtn);
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {


        public SearchViewHolder(View itemView) {
            super(itemView);
        }

        public final static int defaultType = 0;
    }


}
