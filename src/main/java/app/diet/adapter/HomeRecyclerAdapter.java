/*
 * Drives the home screen's vertical list, where each row is a carousel with a search bar, an ad
 * slot, or one RecipeSection shown through its own nested adapter. getItemViewType picks the row
 * kind from the position alone: every fifth position is an ad, and the first few positions map to
 * fixed row kinds. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * maps the position back to a section index by subtracting the ads before it, then wires a
 * horizontal or wrapping child list and click listeners from the callbacks given to the
 * constructor.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lornetor.eggdietplan.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import carousel.CarouselAdapter;
import model.Recipe;
import kotlin.jvm.internal.Intrinsics;
import models.RecipeSection;
import models.RecipeType;
import options.SortOption;
import ads.AdCalculator;

public final class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the nested layout managers and child adapters created on every bind.
     */
    public Context context;
    /**
     * Sections shown in the rows, indexed by position minus the ad rows before it; binding a row
     * whose computed index is past the end throws.
     */
    public List<RecipeSection> items;
    /**
     * Gets the search-bar and more-button clicks through SectionClickListener, and the fallback
     * row's button through MoreClickListener.
     */
    public RecipeActionListener clickHandler;
    public RecipeSectionAdapter.RecipeSectionClickListener recipeClick;
    public TagsAdapter.TagsClickListener tagsClick;
    public CarouselAdapter.ViewPagerClickListener viewPagerClick;
    public RecipeTypeAdapter.RecipeTypeClickListener sectionClick;
    public RecipeHorizontalAdapter.RecipeHorizontalClickListener ingredientClick;
    /**
     * View-type codes 1 to 7. getItemViewType returns them and onCreateViewHolder and
     * onBindViewHolder compare against them, so all three must agree.
     */
    public int viewTypeCarousel;
    public int viewTypeRecipe;
    public int viewTypeRecipeAlt;
    public int viewTypeMore;
    public int viewTypeList;
    /**
     * Code for non-ad positions with no dedicated kind, that is 6 to 8, 10 to 13 and so on; these
     * are bound as FallbackRowHolder.
     */
    public int viewTypeOther;
    public final int viewTypeAd;
    /**
     * Period of the ad pattern: positions 4, 9, 14 and so on are ads, and the same value divides
     * positions when mapping them back to section indexes.
     */
    public final int spanCount;

    /**
     * Listeners are stored without checks; some are checked for null only when a row that uses
     * them is bound.
     */
    public HomeRecyclerAdapter(
            Context context,
            List<RecipeSection> recipeHomeVerticalModels,
            RecipeActionListener mainAdapterClick,
            RecipeSectionAdapter.RecipeSectionClickListener recipeClick,
            TagsAdapter.TagsClickListener tagsClick,
            CarouselAdapter.ViewPagerClickListener viewPagerClick,
            RecipeHorizontalAdapter.RecipeHorizontalClickListener ingredientClick,
            RecipeTypeAdapter.RecipeTypeClickListener sectionClick) {
        this.context = context;
        this.clickHandler = mainAdapterClick;
        this.recipeClick = recipeClick;
        this.tagsClick = tagsClick;
        this.viewPagerClick = viewPagerClick;
        this.ingredientClick = ingredientClick;
        this.sectionClick = sectionClick;
        // This empty list is replaced at the end of the constructor; the adapter then holds the
        // caller's list object itself, not a copy.
        this.items = new ArrayList<>();
        this.viewTypeCarousel = 1;
        this.viewTypeRecipe = 2;
        this.viewTypeRecipeAlt = 3;
        this.viewTypeMore = 4;
        this.viewTypeList = 5;
        this.viewTypeOther = 6;
        this.viewTypeAd = 7;
        this.spanCount = 5;
        this.items = recipeHomeVerticalModels;
    }

    @Override
    public int getItemCount() {
        int n;
        // An empty section list gives zero rows, so not even the carousel row is shown.
        if (this.items.size() > 0) {
            // n starts as the section count; for 8 sections and spanCount 5, the ad count below is
            // looked up for 8 / (5 - 1) = 2 and added to it.
            n = this.items.size();
            // An empty list gets no ad rows. Otherwise one ad row follows each run of spanCount - 1
            // sections, so no section is pushed out; onBindViewHolder maps positions back.
            n += AdCalculator.adCount(this.items.size() / (this.spanCount - 1));
        } else {
            n = this.items.size();
        }
        return n;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // A null parent throws here, before any inflation.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder holder;
        // Each branch pairs a view-type code with a layout and a holder. Three codes share one
        // layout and two others share another; they differ only in holder class and in how
        // onBindViewHolder fills them.
        if (n == this.viewTypeCarousel) {
            View view = ViewInflater.inflate(
                    viewGroup,
                    R.layout.view_pager_layout,
                    viewGroup,
                    false,
                    "from(parent.context)\n   \u2026er_layout, parent, false)");
            holder = new CarouselHolder(view);
        } else if (n == this.viewTypeRecipe) {
            View view2 = ViewInflater.inflate(
                    viewGroup,
                    R.layout.recipe_home_categories_custom_layout,
                    viewGroup,
                    false,
                    "from(parent.context)\n   \u2026om_layout, parent, false)");
            holder = new RecipeRowHolder(view2);
        } else if (n == this.viewTypeRecipeAlt) {
            View view3 = ViewInflater.inflate(
                    viewGroup,
                    R.layout.recipe_home_categories_custom_layout,
                    viewGroup,
                    false,
                    "from(parent.context)\n   \u2026om_layout, parent, false)");
            holder = new ListRowHolder(view3);
        } else if (n == this.viewTypeMore) {
            View view4 = ViewInflater.inflate(
                    viewGroup,
                    R.layout.main_vertical_custom_layout,
                    viewGroup,
                    false,
                    "from(parent.context)\n   \u2026om_layout, parent, false)");
            holder = new MoreRowHolder(view4);
        } else if (n == this.viewTypeList) {
            View view5 = ViewInflater.inflate(
                    viewGroup,
                    R.layout.recipe_home_categories_custom_layout,
                    viewGroup,
                    false,
                    "from(parent.context)\n   \u2026om_layout, parent, false)");
            holder = new CategoryRowHolder(view5);
        } else if (n == this.viewTypeAd) {
            // Ad rows are inflated directly with LayoutInflater from the parent's context and are
            // not attached to the parent, as RecyclerView requires of item views.
            View inflatedView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_ad, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflatedView, "inflatedView");
            holder = new AdViewHolder(inflatedView);
        } else {
            View view6 = ViewInflater.inflate(
                    viewGroup,
                    R.layout.main_vertical_custom_layout,
                    viewGroup,
                    false,
                    "from(parent.context)\n   \u2026om_layout, parent, false)");
            holder = new FallbackRowHolder(view6);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The branches test the holder's own view type rather than working it out again from the
        // position.
        if (holder.getItemViewType() == this.viewTypeCarousel) {
            CarouselHolder carouselHolder = (CarouselHolder) holder;
            // Both callbacks are checked for null before the carousel is built, so a null one
            // throws during this bind.
            CarouselAdapter.ViewPagerClickListener clickHandler = this.viewPagerClick;
            RecipeActionListener mainAdapterClick = this.clickHandler;
            Intrinsics.checkNotNullParameter(clickHandler, "viewPagerClick");
            Intrinsics.checkNotNullParameter(mainAdapterClick, "mainAdapterClick");
            // The list lives in the holder, so it is cleared first; without this, each rebind of a
            // recycled carousel holder would append another six options.
            carouselHolder.carouselItems.clear();
            carouselHolder.carouselItems.add(
                    new SortOption(
                            "https://docs.google.com/uc?id=1PpKyi4YwR0WLhPcGp7VFB5IXuFFXPDLx",
                            "calorie",
                            "20 Low Calorie Recipes"));
            carouselHolder.carouselItems.add(
                    new SortOption(
                            "https://docs.google.com/uc?id=1MpeDI20sDg5GoCYAExTOUBeCvJUJiqfo",
                            "carbs",
                            "20 Low CARB Recipes"));
            carouselHolder.carouselItems.add(
                    new SortOption(
                            "https://docs.google.com/uc?id=12JSBMRA9q9vxl89JTAm7CJdMlHV-pC7D",
                            "protein",
                            "20 High PROTEIN Recipes"));
            carouselHolder.carouselItems.add(
                    new SortOption(
                            "https://docs.google.com/uc?id=1bbefbeEqBr2h1KcY7sIHhEucUGDp_x0b",
                            "fiber",
                            "20 High FIBER Recipes"));
            carouselHolder.carouselItems.add(
                    new SortOption(
                            "https://docs.google.com/uc?id=1f_lKX2AHQfkDxC5AcgphOcwzN2zRmOAz",
                            "fat",
                            "20 Low FAT Recipes"));
            carouselHolder.carouselItems.add(
                    new SortOption(
                            "https://docs.google.com/uc?id=1jdHQ5KldslORqciUYSmsIe1L45B4YZQj",
                            "protein",
                            "20 Low PROTEIN Recipes"));
            ArrayList<SortOption> models = carouselHolder.carouselItems;
            CarouselAdapter carouselAdapter = new CarouselAdapter(models, clickHandler);
            // A fresh CarouselAdapter replaces the one from any earlier bind. Orientation 0 is
            // horizontal, and an offscreen limit of 3 keeps pages on both sides laid out, so the
            // transformer has neighbours to pull into view.
            carouselHolder.carouselAdapter = carouselAdapter;
            ((ViewPager2) carouselHolder.itemView.findViewById(R.id.viewPagerCarosel))
                    .setOrientation(0);
            ((ViewPager2) carouselHolder.itemView.findViewById(R.id.viewPagerCarosel))
                    .setAdapter(carouselHolder.carouselAdapter);
            ((ViewPager2) carouselHolder.itemView.findViewById(R.id.viewPagerCarosel))
                    .setOffscreenPageLimit(3);
            // Both dimensions are resolved to whole pixels for the current density, and
            // CarouselPageTransformer combines them as 2 × offset + margin per unit of page
            // position.
            int pageMargin = carouselHolder.itemView.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.pageMargin);
            int offset = carouselHolder.itemView.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.offset);
            CarouselPageTransformer pageTransformer =
                    new CarouselPageTransformer(offset, pageMargin, carouselHolder);
            ((ViewPager2) carouselHolder.itemView.findViewById(R.id.viewPagerCarosel))
                    .setPageTransformer(pageTransformer);
            // Kind 1 makes SectionClickListener call onDismiss on the main handler when the search
            // bar card is tapped.
            SectionClickListener searchClickListener =
                    new SectionClickListener(mainAdapterClick, 1);
            ((MaterialCardView) carouselHolder.itemView.findViewById(R.id.searchBarCard))
                    .setOnClickListener(searchClickListener);
        } else {

            // item positions skip the ad rows placed before them
            if (holder.getItemViewType() == this.viewTypeRecipe) {
                RecipeRowHolder recipeRowHolder = (RecipeRowHolder) holder;
                // Ad rows before this position hold no section, so they are subtracted; for
                // position 1, 1 / 5 is 0, so the index is 1 minus adCount(0).
                RecipeSection recipeHomeHorizontalModel2 =
                        this.items.get(
                                position - AdCalculator.adCount(position / this.spanCount));
                recipeRowHolder.label.setText(recipeHomeHorizontalModel2.title);
                recipeRowHolder.recyclerView.setHasFixedSize(true);
                // Orientation 0 is horizontal and false keeps items unreversed; a new layout
                // manager is set on each bind.
                recipeRowHolder.recyclerView.setLayoutManager(
                                new LinearLayoutManager(
                                        this.context,
                                        0,
                                        false));
                RecipeHorizontalAdapter recipeHorizontalAdapter =
                        new RecipeHorizontalAdapter(this.context, this.ingredientClick);
                List<Recipe> recipes = recipeHomeHorizontalModel2.recipes;
                // Throws if the section has no recipe list, so a section bound at this position
                // must carry one.
                Intrinsics.checkNotNull(recipes);
                recipeHorizontalAdapter.submitList(recipes);
                // The title and list are collapsed with GONE (8) when the child adapter reports no
                // items right after submitList, and shown with VISIBLE (0) otherwise. The else
                // branch matters because a recycled holder may have been hidden earlier.
                if (recipeHorizontalAdapter.getItemCount() > 0) {
                    recipeRowHolder.label.setVisibility(0);
                    recipeRowHolder.recyclerView.setVisibility(0);
                } else {
                    recipeRowHolder.label.setVisibility(8);
                    recipeRowHolder.recyclerView.setVisibility(8);
                }

                recipeRowHolder.recyclerView.setAdapter(recipeHorizontalAdapter);
            } else if (holder.getItemViewType() == this.viewTypeRecipeAlt) {
                ListRowHolder listRowHolder = (ListRowHolder) holder;
                RecipeSection recipeHomeHorizontalModel3 =
                  this.items.get(
                    position - AdCalculator.adCount(position / this.spanCount));
                listRowHolder.label.setText(recipeHomeHorizontalModel3.title);
                listRowHolder.recyclerView.setHasFixedSize(true);
                listRowHolder.recyclerView.setLayoutManager(
                          new LinearLayoutManager(
                  this.context,
                  0,
                          false));
                RecipeHorizontalAdapter recipeHorizontalAdapter =
                  new RecipeHorizontalAdapter(this.context, this.ingredientClick);
                // This row reads moreRecipes rather than recipes and, unlike the row above, never
                // hides itself when empty.
                List<Recipe> moreRecipes = recipeHomeHorizontalModel3.moreRecipes;
                Intrinsics.checkNotNull(moreRecipes);
                recipeHorizontalAdapter.submitList(moreRecipes);
                listRowHolder.recyclerView.setAdapter(recipeHorizontalAdapter);
            } else if (holder.getItemViewType() == this.viewTypeMore) {
                MoreRowHolder moreRowHolder = (MoreRowHolder) holder;
                RecipeSection recipeHomeHorizontalModel4 =
                        this.items.get(
                          position - AdCalculator.adCount(position / this.spanCount));
                moreRowHolder.label.setText(recipeHomeHorizontalModel4.title);
                moreRowHolder.recyclerView.setHasFixedSize(true);
                // Nested scrolling is turned off for this inner list, which sits inside the outer
                // vertical list.
                moreRowHolder.recyclerView.setNestedScrollingEnabled(false);
                RecipeActionListener mainAdapterClick = this.clickHandler;
                Intrinsics.checkNotNullParameter(mainAdapterClick, "moreButtonClick");
                // Kind 0 makes the more button call onRetry on the main handler; nothing about
                // this section is passed.
                SectionClickListener moreClickListener =
                        new SectionClickListener(mainAdapterClick, 0);
                moreRowHolder.moreButton
                        .setOnClickListener(moreClickListener);
                // Direction 0 is FlexDirection.ROW and wrap 1 is FlexWrap.WRAP, so tags flow left
                // to right and break onto new lines; justify content 5 is
                // JustifyContent.SPACE_EVENLY.
                FlexboxLayoutManager flexboxLayoutManager =
                        new FlexboxLayoutManager(this.context, 0, 1);
                flexboxLayoutManager.setJustifyContent(5);
                moreRowHolder.recyclerView.setLayoutManager(flexboxLayoutManager);
                TagsAdapter tagsAdapter =
                        new TagsAdapter(this.context, this.tagsClick);
                tagsAdapter.submitList(recipeHomeHorizontalModel4.tags);
                moreRowHolder.recyclerView.setAdapter(tagsAdapter);
            } else if (holder.getItemViewType() == this.viewTypeList) {
                CategoryRowHolder categoryViewHolder =
                        (CategoryRowHolder) holder;
                RecipeSection recipeHomeHorizontalModel5 =
                        this.items.get(
                                                              position
                        - AdCalculator.adCount(
                          position / this.spanCount));
                categoryViewHolder.label.setText(recipeHomeHorizontalModel5.title);
                categoryViewHolder.recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager =
                        new LinearLayoutManager(
                                this.context,
                                0,
                                false);
                categoryViewHolder.recyclerView.setLayoutManager(layoutManager);
                List<RecipeType> recipeTypes = recipeHomeHorizontalModel5.recipeTypes;
                // Throws if the section has no recipe types; the category adapter takes the list
                // in its constructor instead of through submitList.
                Intrinsics.checkNotNull(recipeTypes);
                RecipeTypeAdapter.RecipeTypeClickListener categoryClick = this.sectionClick;
                RecipeTypeAdapter recipeTypeAdapter = new RecipeTypeAdapter(recipeTypes, categoryClick);
                categoryViewHolder.recyclerView.setAdapter(recipeTypeAdapter);
            } else if (holder.getItemViewType() == this.viewTypeAd) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                Context context = this.context;
                // Ad rows hold no section, so nothing is read from items; the holder is asked to
                // load an ad into the given native-ad layout.
                adViewHolder.loadAd(context, R.layout.admob_native_ads_categories);
            } else {
                FallbackRowHolder fallbackHolder = (FallbackRowHolder) holder;
                // For position 7, 7 / 5 is 1, so the section index is 7 minus adCount(1).
                RecipeSection recipeHomeHorizontalModel6 = this.items
                        .get(
                                position
                        - AdCalculator.adCount(
                                position / this.spanCount));
                RecipeActionListener mainAdapterClick = this.clickHandler;
                RecipeSectionAdapter.RecipeSectionClickListener modelClick = this.recipeClick;
                String function = "recipeHomeVerticalModel";
                // Throws, naming the check, when the section, the main handler or the section
                // click listener is null.
                Intrinsics.checkNotNullParameter(recipeHomeHorizontalModel6, function);
                function = "moreButtonClick";
                Intrinsics.checkNotNullParameter(mainAdapterClick, function);
                function = "recipeClick";
                Intrinsics.checkNotNullParameter(modelClick, function);
                
                fallbackHolder.label.setText(recipeHomeHorizontalModel6.title);
                // This row takes its context from the item view instead of the adapter's stored
                // context.
                Context context = fallbackHolder.itemView.getContext();
                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        context,
                        0,
                        false);
                fallbackHolder.recyclerView.setLayoutManager(layoutManager);
                fallbackHolder.recyclerView.setHasFixedSize(true);
                fallbackHolder.recyclerView.setNestedScrollingEnabled(false);
                Context context2 = fallbackHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                RecipeSectionAdapter recipeSectionAdapter = new RecipeSectionAdapter(
                        context2,
                        modelClick);
                // The adapter is attached before its list is submitted, the reverse of the
                // horizontal recipe rows.
                fallbackHolder.recyclerView.setAdapter(recipeSectionAdapter);
                List<Recipe> sectionRecipes = recipeHomeHorizontalModel6.sectionRecipes;
                recipeSectionAdapter.submitList(sectionRecipes);
                // The more button hands the main handler together with this section to
                // MoreClickListener, so the press can act on the section bound here.
                MoreClickListener moreClickListener = new MoreClickListener(mainAdapterClick, recipeHomeHorizontalModel6);
                fallbackHolder.moreButton.setOnClickListener(moreClickListener);
            }
        }
    }

    /**
     * The ad test runs first, so position 4 ((4 + 1) % 5 == 0) is always an ad and no later branch
     * handles it. Position 5 becomes the category list, and non-ad positions from 6 on use
     * viewTypeOther.
     */
    @Override
    public int getItemViewType(int n) {
        int viewType = 0;
        // every spanCount-th row shows an ad
        if ((n + 1) % this.spanCount == 0) {
            return this.viewTypeAd;
        }
        if (n == 0) {
            viewType = this.viewTypeCarousel;
        } else if (n == 1) {
            viewType = this.viewTypeRecipe;
        } else if (n == 2) {
            viewType = this.viewTypeRecipeAlt;
        } else if (n == 3) {
            viewType = this.viewTypeMore;
        } else if (n == 5) {
            viewType = this.viewTypeList;
        } else {
            viewType = this.viewTypeOther;
        }
        return viewType;
    }

    /**
     * Carousel row holder; its options and adapter are rebuilt in onBindViewHolder, not here.
     */
    public static final class CarouselHolder extends RecyclerView.ViewHolder {
        public CarouselAdapter carouselAdapter;
        public static final int viewType;
        public ArrayList<SortOption> carouselItems =  new ArrayList<SortOption>();

        public CarouselHolder(View view) {
            super(view);
        }

        static {
            viewType = 0;
        }
    }

    public static final class FallbackRowHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final RecyclerView recyclerView;
        public static final int viewType;
        public final Button moreButton;

        public FallbackRowHolder(View view) {
            super(view);
            // Each lookup throws if the inflated layout lacks the id, so this holder only fits a
            // layout with a label, a more button and a horizontal list.
            View child = view.findViewById(R.id.rvLabel);
            Intrinsics.checkNotNull(child);
            this.label = (TextView)child;
            child = view.findViewById(R.id.btnMore);
            Intrinsics.checkNotNull(child);
            this.moreButton = (Button)child;
            child = view.findViewById(R.id.rvHorizontal);
            Intrinsics.checkNotNull(child);
            this.recyclerView = (RecyclerView)child;
        }

        static {
            viewType = 0;
        }
    }

    /**
     * Has the same fields as ListRowHolder and CategoryRowHolder and is inflated from the same
     * layout; onBindViewHolder casts to whichever class matches the view type.
     */
    public static final class RecipeRowHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView label;

        public RecipeRowHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.rvLabel);
            Intrinsics.checkNotNull(child);
            this.label = (TextView)child;
            child = view.findViewById(R.id.rvHorizontal);
            Intrinsics.checkNotNull(child);
            this.recyclerView = (RecyclerView)child;
        }
    }



    public static final class ListRowHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView label;

        public ListRowHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.rvLabel);
            Intrinsics.checkNotNull(child);
            this.label = (TextView)child;
            child = view.findViewById(R.id.rvHorizontal);
            Intrinsics.checkNotNull(child);
            this.recyclerView = (RecyclerView)child;
        }
    }

    public static final class MoreRowHolder extends RecyclerView.ViewHolder {
        public final Button moreButton;
        public final RecyclerView recyclerView;
        public final TextView label;

        /**
         * Needs a btnMore view, so it is only created from the layout that the fallback row also
         * uses.
         */
        public MoreRowHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.rvLabel);
            Intrinsics.checkNotNull(child);
            this.label = (TextView)child;
            child = view.findViewById(R.id.btnMore);
            Intrinsics.checkNotNull(child);
            this.moreButton = (Button)child;
            child = view.findViewById(R.id.rvHorizontal);
            Intrinsics.checkNotNull(child);
            this.recyclerView = (RecyclerView)child;
        }
    }

    public static final class CategoryRowHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView label;

        public CategoryRowHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.rvLabel);
            Intrinsics.checkNotNull(child);
            this.label = (TextView)child;
            child = view.findViewById(R.id.rvHorizontal);
            Intrinsics.checkNotNull(child);
            this.recyclerView = (RecyclerView)child;
        }
    }

}
