/*
 * Feeds a RecyclerView that shows one recipe's detail screen as a vertical stack of sections, with
 * an ad row at every fifth position. getItemViewType gives each position a fixed section type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder maps the position
 * back to an entry of items by subtracting the ad rows before it, then fills the views and child
 * lists from that RecipeHomeModel. User actions go out through the listener objects given to the
 * constructor, which are handed to child adapters and click listeners. spanCount drives both the
 * ad placement and the index mapping, so the two stay in step.
 */
package app.diet.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ads.AdCalculator;
import model.Recipe;
import model.RecipeHomeModel;
import util.DateUtils;
import util.ImageLoader;

/**
 * Rows are typed by position, not by what the model holds, so the model at each mapped index must
 * carry the fields its row's branch reads.
 */
public final class RecipeDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Holder for category rows, which are every non-ad position from 7 on. Its views come from
     * main_vertical_custom_layout. The field initializers run after super(itemView) has stored
     * itemView, so findViewById already works in them.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public static final int viewType = 0;
        public final TextView label = (TextView)itemView.findViewById(R.id.rvLabel);
        public final Button moreButton = (Button)itemView.findViewById(R.id.btnMore);
        public final RecyclerView horizontalList = (RecyclerView)itemView.findViewById(R.id.rvHorizontal);

        public CategoryViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }


    }

    /**
     * Holder for the header row at position 0. It keeps no view references, so onBindViewHolder
     * looks up favBtn, shareBtn, homeBtn and recipeImage again on every bind.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        public static final int viewType = 0;

        public  HeaderViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Holder for the row at position 1, inflated from details_nutritions_layout. It holds both the
     * nutrition figures and the my-list and reminder views, all bound from the same Recipe.
     */
    public static final class RecipeDetailViewHolder extends RecyclerView.ViewHolder
    {
        public static final int viewType = 0;

        public TextView totalTimeText = (TextView)itemView.findViewById(R.id.totalTime);
        public TextView totalServingText = (TextView)itemView.findViewById(R.id.totalServing);
        public TextView deleteText = (TextView)itemView.findViewById(R.id.deleteBtn);
        public TextView recipeServingText = (TextView)itemView.findViewById(R.id.recipeServing);
        public TextView servingSizeText = (TextView)itemView.findViewById(R.id.servingSize);
        public TextView calorieText = (TextView)itemView.findViewById(R.id.calorieAmmount);
        public TextView carbsText = (TextView)itemView.findViewById(R.id.carbsAmmount);
        public TextView fiberText = (TextView)itemView.findViewById(R.id.fiberAmmount);
        public TextView proteinText = (TextView)itemView.findViewById(R.id.proteinAmmount);
        public TextView fatText = (TextView)itemView.findViewById(R.id.fatAmmount);
        public Button addToMyListButton = (Button)itemView.findViewById(R.id.add_to_my_recipe_list_btn);
        public LinearLayout myRecipeListLayout = (LinearLayout)itemView.findViewById(R.id.my_recipe_list_layout);
        public CardView myRecipeListCard = (CardView)itemView.findViewById(R.id.my_recipe_list_card);

        public TextView timeText = (TextView)itemView.findViewById(R.id.timeText);
        public TextView dateText = (TextView)itemView.findViewById(R.id.dateText);
        public TextView titleText = (TextView)itemView.findViewById(R.id.titleText);
        public SwitchMaterial remindMeSwitch = (SwitchMaterial)itemView.findViewById(R.id.remindMeSwitch);
        public Button viewAllButton = (Button)itemView.findViewById(R.id.viewAllBtn);



        public RecipeDetailViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }


    }

    /**
     * Holder for the tags row at position 6. It reads the same view ids as CategoryViewHolder
     * because both use main_vertical_custom_layout.
     */
    public static final class TagsViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView label = (TextView)itemView.findViewById(R.id.rvLabel);
        public final Button moreButton = (Button)itemView.findViewById(R.id.btnMore);
        public final RecyclerView horizontalList = (RecyclerView)itemView.findViewById(R.id.rvHorizontal);

        public TagsViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Holder for the row at position 3, which shows the model's horizontalRecipes in a horizontal
     * list. It shares recipe_details_ingre_instruc_layout with the card-list and nested rows, so
     * only rvLabel and rvHorizontal are read.
     */
    public static final class IngredientsViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView label = (TextView)itemView.findViewById(R.id.rvLabel);
        public final RecyclerView horizontalList = (RecyclerView)itemView.findViewById(R.id.rvHorizontal);

        public IngredientsViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Holder for the row at position 5, which lists the model's instructions.
     */
    public static final class NestedListViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView label = (TextView)itemView.findViewById(R.id.rvLabel);
        public final RecyclerView horizontalList = (RecyclerView)itemView.findViewById(R.id.rvHorizontal);


        public NestedListViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Holder for the row at position 2, which lists the model's ingredients in a vertical list.
     */
    public static final class CardListViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView label = (TextView)itemView.findViewById(R.id.rvLabel);
        public final RecyclerView horizontalList = (RecyclerView)itemView.findViewById(R.id.rvHorizontal);

        public CardListViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }

    }


    /**
     * Handed to each IngredientsAdapter built for the card-list row.
     */
    public IngredientsAdapter.IngredientItemClickListener cardClickListener;
    public TagsAdapter.TagsClickListener tagsClickListener;
    /**
     * Passed, together with the section model, to the more button of every category row.
     */
    public MoreButtonClickListener moreButtonClickListener;
    /**
     * Section models, one per non-ad row. A RecyclerView position is larger than its index here by
     * the number of ad rows before it.
     */
    public List<RecipeHomeModel> items;
    public RecipeSectionAdapter.RecipeSectionClickListener recipeClickListener;
    /**
     * One listener for the header and nutrition rows: favorite, share, home, add-to-list and
     * view-all actions all go to it.
     */
    public RecipeActionListener addMyListClickListener;
    /**
     * Given to the RecipeHorizontalAdapter built for the position 3 row.
     */
    public RecipeHorizontalAdapter.RecipeHorizontalClickListener recipeHomeClickListener;
    /**
     * Used by the card-list, nested and ad rows; the other rows take the context of the holder's
     * view instead.
     */
    public Context context;
    /**
     * The view-type codes 1 to 8 must stay distinct, since onCreateViewHolder and onBindViewHolder
     * pick their branch by comparing against them. The constructor assigns them again with the
     * same values.
     */
    public int viewTypeHeader = 1;
    public int viewTypeNutrition = 2;
    public int viewTypeCardList = 3;
    public int viewTypeIngredients = 4;
    public int viewTypeNested = 5;
    public int viewTypeTags = 6;
    public int viewTypeCategory = 7;

    /**
     * Set to 8 in the constructor. Rows of this type have no entry in items.
     */
    public final int viewTypeAd;


    /**
     * Set to 5 by the constructor, so the ad rows are positions 4, 9, 14 and so on.
     */
    public final int spanCount;

    /**
     * The result must cover every position that getItemViewType and onBindViewHolder are asked
     * about, because each data position is turned into an index into items.
     */
    public int getItemCount()
    {
        int size = 0;
        // An empty list gives 0 rows, and AdCalculator is not called.
        if (items.size() <= 0)
        {
            size = items.size();
        }
        else
        {
            // Every spanCount-th row is an ad, so extra rows are added for them
            int size2 = items.size();
            // One ad row follows each run of spanCount - 1 items: 7 items give 7 / 4 = 1 ad row,
            // so the last section is not pushed out.
            size = size2 + AdCalculator.adCount(size2 / (spanCount - 1));
        }
        return size;
    }

    /**
     * The ad test runs first, so every fifth row is an ad whatever the position checks below say.
     * For example, position 9 gives (9 + 1) % 5 == 0 and is an ad, while position 8 falls through
     * to category.
     */
    public int getItemViewType(int position)
    {
        int num = 0;
        if ((position + 1) % spanCount == 0)
        {
            num = viewTypeAd;
        }
        else
        {
            // Position 4 needs no case here, because the ad test above always catches it.
            if (position == 0)
            {
                num = viewTypeHeader;
            }
            else
            {
                if (position == 1)
                {
                    num = viewTypeNutrition;
                }
                else
                {
                    if (position == 2)
                    {
                        num = viewTypeCardList;
                    }
                    else
                    {
                        if (position == 3)
                            num = viewTypeIngredients;
                        else
                        {
                            if (position == 5)
                                num = viewTypeNested;
                            else
                            {
                                // Every other non-ad position becomes a category row: 4 and 7 at
                                // first sight, but 4 is an ad, so in practice 7, 8, 10 to 13, 15
                                // and so on.
                                if (position == 6)
                                {
                                    int i = viewTypeTags;
                                    num = i;
                                }
                                else
                                    num = viewTypeCategory;
                            }
                        }
                    }
                }
            }
        }
        return num;

    }

    /**
     * Three row types share recipe_details_ingre_instruc_layout and two share
     * main_vertical_custom_layout. The holder class then decides which parts of the layout are
     * used.
     */
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeIngredients)
        {
            View view = ViewInflater.inflate(parent, R.layout.recipe_details_ingre_instruc_layout, parent, false, "from(parent.context)\n   \u2026uc_layout, parent, false)");
            holder = new IngredientsViewHolder(view);
        }
        else
        {
            if (viewType == viewTypeHeader)
            {
                View view = ViewInflater.inflate(parent, R.layout.details_first_layout, parent, false, "from(parent.context)\n   \u2026st_layout, parent, false)");
                holder = new HeaderViewHolder(view);
            }
            else
            {
                if (viewType == viewTypeNutrition)
                {
                    View view = ViewInflater.inflate(parent, R.layout.details_nutritions_layout, parent, false, "from(parent.context)\n   \u2026ns_layout, parent, false)");
                    holder = new RecipeDetailViewHolder(view);
                }
                else
                {
                    if (viewType == viewTypeCardList)
                    {
                        View view = ViewInflater.inflate(parent, R.layout.recipe_details_ingre_instruc_layout, parent, false, "from(parent.context)\n   \u2026uc_layout, parent, false)");
                        holder = new CardListViewHolder(view);
                    }
                    else
                    {
                        if (viewType == viewTypeNested)
                        {
                            View view = ViewInflater.inflate(parent, R.layout.recipe_details_ingre_instruc_layout, parent, false, "from(parent.context)\n   \u2026uc_layout, parent, false)");
                            holder = new NestedListViewHolder(view);
                        }
                        else
                        {
                            if (viewType == viewTypeTags)
                            {
                                View view = ViewInflater.inflate(parent, R.layout.main_vertical_custom_layout, parent, false, "from(parent.context)\n   \u2026om_layout, parent, false)");
                                holder = new TagsViewHolder(view);
                            }
                            else
                            {
                                // The ad check sits just before the final else. viewTypeAd (8)
                                // gets the ad layout, and anything not matched above,
                                // viewTypeCategory included, gets a CategoryViewHolder.
                                if (viewType == viewTypeAd)
                                {
                                    // attachToRoot is false because RecyclerView adds the item
                                    // view to parent by itself.
                                    View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad, parent, false);
                                    holder = new AdViewHolder(inflatedView);
                                }
                                else
                                {
                                    View view = ViewInflater.inflate(parent, R.layout.main_vertical_custom_layout, parent, false, "from(parent.context)\n   \u2026om_layout, parent, false)");
                                    holder = new CategoryViewHolder(view);
                                }
                            }
                        }
                    }
                }
            }
        }



        // holder is set on every path, because the last else takes any remaining type.
        return holder;
    }

    /**
     * Picks the branch from the holder's view type. For data rows it reads items at position minus
     * the ad rows before it. position / spanCount counts those ad rows: position 6 gives 6 / 5 = 1
     * (the ad at 4), and position 10 gives 2 (the ads at 4 and 9). AdCalculator.adCount turns that
     * count into the number to subtract.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Recipe recipeTable;
        int itemViewType = holder.getItemViewType();
        if (itemViewType == viewTypeHeader)
        {
            HeaderViewHolder header = (HeaderViewHolder)holder;
            // recipe is used with no null check, so the model for the header must carry one.
            RecipeHomeModel itemList = items.get(position - AdCalculator.adCount(position / spanCount));
            recipeTable = itemList.recipe;
            RecipeDetailsAdapter.RecipeActionListener addMyListClick = addMyListClickListener;
                // A favorite value of 0 shows the plain icon and any other value shows the red
                // one. Both branches set the image, so a recycled holder does not keep the icon
                // from its previous row.
                if(recipeTable.favorite == 0)
                    ((FloatingActionButton)header.itemView.findViewById(R.id.favBtn)).setImageResource(R.drawable.ic_favorite);
                else
                    ((FloatingActionButton)header.itemView.findViewById(R.id.favBtn)).setImageResource(R.drawable.ic_favorite_red);
                ((FloatingActionButton)header.itemView.findViewById(R.id.favBtn)).setOnClickListener(new ClickHandler(addMyListClick, recipeTable, header));
                ((FloatingActionButton)header.itemView.findViewById(R.id.shareBtn)).setOnClickListener(new RecipeShareClickListener( addMyListClick, recipeTable));
                ((MaterialButton)header.itemView.findViewById(R.id.homeBtn)).setOnClickListener(new RecipeActionClickListener(addMyListClick, 1));
                Context context = header.itemView.getContext();
                String s = recipeTable.image;
                ImageView imageview = (ImageView)header.itemView.findViewById(R.id.recipeImage);
                ImageLoader.loadImage(context, s, imageview);
        }
        else if (itemViewType == viewTypeIngredients)
        {
            IngredientsViewHolder holderIngredients = (IngredientsViewHolder)holder;
            RecipeHomeModel model = items.get(position - AdCalculator.adCount(position / spanCount));
            RecipeHorizontalAdapter.RecipeHorizontalClickListener recipeClick = recipeHomeClickListener;
            holderIngredients.label.setText(model.title);
            // Orientation 0 is RecyclerView.HORIZONTAL, and reverse layout is off.
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(holderIngredients.itemView.getContext(), 0, false);
            holderIngredients.horizontalList.setLayoutManager(horizontalLayoutManager);
            holderIngredients.horizontalList.setHasFixedSize(true);
            holderIngredients.horizontalList.setNestedScrollingEnabled(false);
            Context adapterContext = holderIngredients.itemView.getContext();
            // A new child adapter is built on every bind, so nothing carries over from the row the
            // holder showed before.
            RecipeHorizontalAdapter recipeAdapter = new RecipeHorizontalAdapter(adapterContext, recipeClick);
            List<Recipe> mainList = model.horizontalRecipes;
            ArrayList<Recipe> orderedList = new ArrayList<>();
            int listSize = mainList.size();
            Iterator<Recipe> iterator = mainList.iterator();
            // index is incremented before the id check, so startIndex ends as the 1-based position
            // of the matching recipe, which is the 0-based index of the recipe after it. With
            // several matches the last one wins. With no match, or a null model.recipe, startIndex
            // stays 0 and the order is unchanged.
            int index = 0;
            int startIndex = 0;
            while (iterator.hasNext())
            {
                index++;
                int recipeId = iterator.next().id;
                Recipe current = model.recipe;
                if (current != null && recipeId == current.id)
                    startIndex = index;
            }
            // Rotate the list so that it starts right after the current recipe
            for (int i = 0; i < listSize; i++)
            {
                // Example: for [A, B, C, D] with B current, startIndex is 2 and the result is C,
                // D, A, B. If D is current, startIndex 4 is past the end, wraps to 0, and the
                // order stays A, B, C, D. A matched recipe therefore always ends up last. An empty
                // list adds nothing.
                if (startIndex > listSize - 1)
                    startIndex = 0;
                orderedList.add(mainList.get(startIndex));
                startIndex++;
            }
            recipeAdapter.submitList(orderedList);
            holderIngredients.horizontalList.setAdapter(recipeAdapter);
        }
        else if (itemViewType == viewTypeNutrition)
        {
            RecipeDetailsAdapter.RecipeDetailViewHolder holderNutrition = (RecipeDetailsAdapter.RecipeDetailViewHolder)holder;
            // The nutrition row reads recipe without a null check, like the header.
            RecipeHomeModel itemList = items.get(position - AdCalculator.adCount(position / spanCount));
            Recipe recipeItem = itemList.recipe;
            RecipeDetailsAdapter.RecipeActionListener addMyListClick = addMyListClickListener;
            holderNutrition.totalTimeText.setText(recipeItem.time);
            holderNutrition.totalServingText.setText(recipeItem.servings);
            holderNutrition.deleteText.setText(recipeItem.name);
            holderNutrition.recipeServingText.setText(recipeItem.servings);
            String servingSize = recipeItem.servingSize;
            boolean servingSizeEmpty;
            // Only an empty string hides the serving row, and length() is called on servingSize,
            // so it must not be null.
            if (servingSize.length() == 0)
                servingSizeEmpty = true;
            else
                servingSizeEmpty = false;

            if (servingSizeEmpty)
                holderNutrition.itemView.findViewById(R.id.servingLayout).setVisibility(View.GONE);
            else
                holderNutrition.servingSizeText.setText(recipeItem.servingSize);

            // The nutrition figures are shown as plain String.valueOf text; no unit or rounding is
            // added here.
            holderNutrition.calorieText.setText(String.valueOf(recipeItem.calories));
            holderNutrition.carbsText.setText(String.valueOf(recipeItem.carbs));
            holderNutrition.fiberText.setText(String.valueOf(recipeItem.fiber));
            holderNutrition.proteinText.setText(String.valueOf(recipeItem.protein));
            holderNutrition.fatText.setText(String.valueOf(recipeItem.fat));
            Calendar calendar;
            String dateString;
            // "0" means no time was stored yet, so the current time is shown
            if(Objects.equals(recipeItem.date, "0"))
            {
                DateUtils dateUtils = DateUtils.INSTANCE;
                calendar = Calendar.getInstance();
                // The current time is formatted to a string and then parsed back below, so both
                // branches go through the same parseDate path.
                dateString = DateUtils.formatDate(calendar);
            }
            else
            {
                dateString = recipeItem.date;
            }
            DateUtils dateUtils = DateUtils.INSTANCE;
            calendar = DateUtils.parseDate(dateString);
            // An inMyList value of 0 shows only the add button. Any other value shows the list
            // card, which opens the reminder editor on click, and hides the add button.
            if(recipeItem.inMyList == 0)
            {
                holderNutrition.myRecipeListLayout.setVisibility(View.GONE);
                holderNutrition.myRecipeListCard.setVisibility(View.GONE);
                holderNutrition.addToMyListButton.setVisibility(View.VISIBLE);
            }
            else {
                holderNutrition.myRecipeListLayout.setVisibility(View.VISIBLE);
                holderNutrition.myRecipeListCard.setVisibility(View.VISIBLE);
                holderNutrition.addToMyListButton.setVisibility(View.GONE);
            }
            // The add button and the list card get the same kind of ActionClickListener on the
            // same recipe, so whichever of them is visible handles the tap.
            holderNutrition.addToMyListButton.setOnClickListener(new ActionClickListener(addMyListClick, recipeItem));
            holderNutrition.myRecipeListCard.setOnClickListener(new ActionClickListener(addMyListClick, recipeItem));
            TextView time = holderNutrition.timeText;
            Context context = holderNutrition.itemView.getContext();
            // DateUtils formats the time using the view's context, and the date uses Android's
            // medium date format for the device locale.
            time.setText(DateUtils.formatTime(calendar, context));
            holderNutrition.dateText.setText(DateFormat.getMediumDateFormat(context).format(calendar.getTime()));
            holderNutrition.titleText.setText(recipeItem.title);
            // Only the checked state is set here; this adapter attaches no listener to the switch.
            holderNutrition.remindMeSwitch.setChecked(recipeItem.remindMe);
            // Action code 0 makes RecipeActionClickListener call onViewAllClick.
            holderNutrition.viewAllButton.setOnClickListener(new RecipeActionClickListener(addMyListClick, 0));

        }
        else if (itemViewType == viewTypeCardList)
        {
            RecipeDetailsAdapter.CardListViewHolder holderCardList = (RecipeDetailsAdapter.CardListViewHolder)holder;
            RecipeHomeModel model = items.get(position - AdCalculator.adCount(position / spanCount));
            holderCardList.label.setText(model.title);
            holderCardList.horizontalList.setHasFixedSize(true);
            // Unlike the rows at positions 3, 6 and 7+, this list is vertical, and it uses the
            // adapter's stored context rather than the holder view's.
            holderCardList.horizontalList.setLayoutManager(new LinearLayoutManager(context));
            holderCardList.horizontalList.setNestedScrollingEnabled(false);
            // cardClickListener is handed on to the child adapter together with model.ingredients.
            IngredientsAdapter ingredientsAdapter = new IngredientsAdapter(context, cardClickListener);
            (ingredientsAdapter).submitList(model.ingredients);
            RecyclerView recyclerView = holderCardList.horizontalList;
            RecyclerView.Adapter adapter = ingredientsAdapter;
            recyclerView.setAdapter(adapter);
        }
        else
        {
            RecyclerView recyclerView;
            if (itemViewType == viewTypeNested) {
                NestedListViewHolder holderNested = (NestedListViewHolder) holder;
                RecipeHomeModel model = items.get(position - AdCalculator.adCount(position / spanCount));
                holderNested.label.setText(model.title);
                holderNested.horizontalList.setHasFixedSize(true);
                // This list is vertical as well. Unlike the other child lists, its nested
                // scrolling is left at the default, and InstructionsAdapter takes no click
                // listener.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                holderNested.horizontalList.setLayoutManager(layoutManager);
                InstructionsAdapter instructionsAdapter = new InstructionsAdapter(context);
                (instructionsAdapter).submitList(model.instructions);
                recyclerView = holderNested.horizontalList;
                RecyclerView.Adapter adapter = instructionsAdapter;
                recyclerView.setAdapter(adapter);
            }
            else
            {
                if (itemViewType == viewTypeTags)
                {
                    TagsViewHolder holderTag = (TagsViewHolder) holder;
                    RecipeHomeModel sectionModelList = items.get(position - AdCalculator.adCount(position / spanCount));
                    TagsAdapter.TagsClickListener tagsClick = tagsClickListener;
                    holderTag.label.setText(sectionModelList.title);
                    holderTag.horizontalList.setHasFixedSize(true);
                    holderTag.horizontalList.setNestedScrollingEnabled(false);

                    // flexDirection 0 and flexWrap 1 are the library's ROW and WRAP, so tags run
                    // in a row and break onto new lines. justifyContent 5 is SPACE_EVENLY.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(holderTag.itemView.getContext(), 0, 1);
                    layoutManager.setJustifyContent(5);
                    holderTag.horizontalList.setLayoutManager(layoutManager);
                    Context context = holderTag.itemView.getContext();
                    TagsAdapter tagsAdapter = new TagsAdapter(context, tagsClick);
                    (tagsAdapter).submitList(sectionModelList.tags);
                    // The more button wraps the same tagsClickListener that the TagsAdapter gets.
                    holderTag.moreButton.setOnClickListener(new TagClickListener(tagsClick));
                    RecyclerView recyclerView2 = holderTag.horizontalList;
                    RecyclerView.Adapter adapter2 = tagsAdapter;
                    recyclerView2.setAdapter(adapter2);
                }
                else
                {
                    // Ad rows read nothing from items. The holder loads a native ad into
                    // admob_native_ads_categories using the adapter's context.
                    if (itemViewType == viewTypeAd)
                    {
                        ((AdViewHolder)holder).loadAd(context,R.layout.admob_native_ads_categories);
                    }
                    else
                    {
                        // As the final else, this branch serves the category rows at positions 7,
                        // 8, 10 to 13 and so on.
                        CategoryViewHolder holderCategory = (CategoryViewHolder)holder;
                        RecipeHomeModel sectionModelList = items.get(position - AdCalculator.adCount(position / spanCount));
                        MoreButtonClickListener viewAllActionListener = moreButtonClickListener;
                        RecipeSectionAdapter.RecipeSectionClickListener recipeSectionClick = recipeClickListener;
                        holderCategory.label.setText(sectionModelList.title);
                        Context horizontalContext = holderCategory.itemView.getContext();
                        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(horizontalContext, 0, false);
                        holderCategory.horizontalList.setLayoutManager(horizontalLayoutManager);
                        holderCategory.horizontalList.setHasFixedSize(true);
                        holderCategory.horizontalList.setNestedScrollingEnabled(false);
                        Context adapterContext = holderCategory.itemView.getContext();
                        RecipeSectionAdapter sectionAdapter = new RecipeSectionAdapter(adapterContext, recipeSectionClick);
                        // sectionRecipes is rotated in the same way as the list in the position 3
                        // row, so the model's recipe, if it is found, is shown last.
                        List<Recipe> mainList = sectionModelList.sectionRecipes;
                        ArrayList<Recipe> orderedList = new ArrayList<>();
                        int listSize = mainList.size();
                        Iterator<Recipe> iterator = mainList.iterator();
                        int index = 0;
                        int startIndex = 0;

                        // isCurrent repeats the match test used for the position 3 row: the last
                        // match sets startIndex to the index after it.
                        while(iterator.hasNext())
                        {
                            index++;
                            int recipeId = iterator.next().id;
                            Recipe current = sectionModelList.recipe;
                            boolean isCurrent;
                            if(current != null && recipeId == current.id)
                                isCurrent = true;
                            else
                                isCurrent = false;

                            if (isCurrent)
                                startIndex = index;
                        }
                        // Rotate the list so that it starts right after the current recipe
                        for (int i = 0; i < listSize; i++)
                        {
                            if (startIndex > listSize - 1)
                               startIndex = 0;

                            orderedList.add(mainList.get(startIndex));
                            startIndex++;
                        }
                        (sectionAdapter).submitList(orderedList);
                        holderCategory.horizontalList.setAdapter( (sectionAdapter));
                        // Each category row passes its own section model through
                        // ViewAllClickListener to moreButtonClickListener.
                        holderCategory.moreButton.setOnClickListener((View.OnClickListener)(new ViewAllClickListener(viewAllActionListener, sectionModelList)));
                    }
                }
            }
        }

    }


    /**
     * The spanCount field is set to 5 whatever the argument, so ad placement is the same for every
     * caller. The listeners are kept as given and handed to child adapters and click listeners
     * during binding.
     */
    public RecipeDetailsAdapter(@NonNull Context context, @NonNull List<RecipeHomeModel> items, int spanCount, @NonNull IngredientsAdapter.IngredientItemClickListener cardClickListener, @NonNull TagsAdapter.TagsClickListener tagsClickListener, @NonNull MoreButtonClickListener moreButtonClickListener, @NonNull RecipeSectionAdapter.RecipeSectionClickListener recipeClickListener, @NonNull RecipeActionListener addMyListClickListener, @NonNull RecipeHorizontalAdapter.RecipeHorizontalClickListener recipeHomeClickListener)
    {
        this.items = new ArrayList<>();
        viewTypeHeader = 1;
        viewTypeNutrition = 2;
        viewTypeCardList = 3;
        viewTypeIngredients = 4;
        viewTypeNested = 5;
        viewTypeTags = 6;
        viewTypeCategory = 7;
        this.viewTypeAd = 8;
        this.spanCount = 5;
        this.context = context;
        // items is stored as given, with no copy. Later changes by the caller show on the next
        // bind, but this adapter does not notify the RecyclerView of them.
        this.items = items;
        this.cardClickListener = cardClickListener;
        this.tagsClickListener = tagsClickListener;
        this.moreButtonClickListener = moreButtonClickListener;
        this.recipeClickListener = recipeClickListener;
        this.addMyListClickListener = addMyListClickListener;
        this.recipeHomeClickListener = recipeHomeClickListener;
    }

    /**
     * Callbacks for actions in the header and nutrition rows. In this file onViewAllClick and
     * onHomeClick are reached through RecipeActionClickListener. The same listener is also handed
     * to ClickHandler, RecipeShareClickListener and ActionClickListener.
     */
    public  interface RecipeActionListener
    {
        void onFavoriteClick(@NonNull Recipe recipe, @NonNull FloatingActionButton button);

        void onHomeClick();

        void onShareClick(@NonNull Recipe recipe);

        void onViewAllClick();

        void onAddToMyListClick(@NonNull Recipe recipe);
    }
}
