/*
 * Shows one recipe's detail screen as a vertical list of sections. Each section is a
 * RecipeHomeModel filled by repository queries that run, and are waited on, while the view is
 * created. Opening the screen stamps the recipe's lastViewed and saves it, then bumps a visit
 * counter kept in SharedPreferences. It also registers a back handler that reads that counter and
 * the asynchronously loaded interstitial ad to decide whether to show the ad before leaving.
 * Clicks from the adapters arrive through the listener interfaces. Favourite and grocery toggles
 * are written through the repository and confirmed by a snackbar whose action navigates on, and
 * the other callbacks navigate or build a share intent.
 */
package com.lornetor.eggdietplan.fragments

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornetor.eggdietplan.R
import com.lornetor.eggdietplan.activity.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import app.diet.adapter.IngredientsAdapter
import app.diet.adapter.RecipeActionListener
import app.diet.adapter.RecipeDetailsAdapter
import app.diet.adapter.RecipeHorizontalAdapter
import app.diet.adapter.RecipeSectionAdapter
import app.diet.adapter.RecipeShareClickListener
import app.diet.adapter.TagsAdapter
import config.AdConfig
import model.GroceryItem
import model.Recipe
import model.RecipeHomeModel
import navigation.ActionToRecipeDetails
import navigation.ActionToRecipeShare
import navigation.ActionToResult
import navigation.ActionToTagSearch
import navigation.InterstitialFullScreenCallback
import navigation.RecipeDetailsFragmentArgs
import repository.RecipeRepository.GetAllRecipeIdByTagsTask
import repository.RecipeRepository.GetIngredientsByRecipeIdTask
import repository.RecipeRepository.GetInstructionsByRecipeIdTask
import util.DateUtils
import viewmodel.RecipeViewModel
import java.util.ArrayList
import java.util.Calendar

class RecipeDetailsFragment : Fragment(), IngredientsAdapter.IngredientItemClickListener,
    TagsAdapter.TagsClickListener, RecipeActionListener, RecipeSectionAdapter.RecipeSectionClickListener,
    RecipeDetailsAdapter.RecipeActionListener, RecipeHorizontalAdapter.RecipeHorizontalClickListener {

    /**
     * Set in onCreateView; every repository call in this class goes through it, so callbacks that
     * arrive before then do nothing.
     */
    private var viewModel: RecipeViewModel? = null
    /**
     * Filled only by loadInterstitialAd's load callback and cleared on failure, so it stays null
     * until an ad arrives; the back handler then falls back to a plain back press.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Visit count read from SharedPreferences and incremented in onCreateView; BackPressedCallback
     * reads it. Example: a stored 2 becomes 3, and 3 % 3 == 0 selects the ad path on back.
     */
    private var entryCount : Int? = 0

    companion object {
        /**
         * Used when no "EntryCount" is stored yet, so the first visit counts as 1.
         */
        const val initialEntryCount = 0
    }



    /**
     * Inner so it can read the enclosing fragment's entryCount and interstitialAd; the fragment is
     * passed on to the ad's full-screen callback.
     */
    inner class BackPressedCallback(private val skipAds : Boolean, private val fragment: RecipeDetailsFragment)
        : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {

            // Every third visit shows the interstitial before leaving
            if(AdConfig.showAds && !skipAds) {
                // Worked example: counts 3, 6 and 9 take the ad path, while 1, 2, 4 and 5 go
                // straight back.
                if (entryCount!! % 3 == 0) {

                    if (interstitialAd != null) {
                        // This branch does not re-dispatch the back press itself; what follows the
                        // ad is left to InterstitialFullScreenCallback, which gets this fragment.
                        interstitialAd!!.fullScreenContentCallback = InterstitialFullScreenCallback(fragment)
                        if (interstitialAd != null) {
                            interstitialAd!!.show(activity!!)
                        }

                    } else {
                        // Disabling first is required, or the dispatcher would hand this same back
                        // press to this callback again and loop.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }

                } else {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }

        }

    }



    @SuppressLint("WrongConstant", "UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.recipe_details_activity_content_layout, container, false)
        // The cast throws ClassCastException if the host activity is not MainActivity.
        val main = activity as MainActivity
        main.supportActionBar?.show()

        // Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called.
        setHasOptionsMenu(true)

        val bottomNavigationView = activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Nothing in this class makes the bottom bar visible again.
        bottomNavigationView?.visibility = View.GONE

        // Initialize the ViewModel
        viewModel = ViewModelProvider(this).get(RecipeViewModel::class.java)

        val recyclerView = view.findViewById<RecyclerView>(R.id.detailsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // requireArguments throws if the fragment was opened without arguments.
        val recipeId = RecipeDetailsFragmentArgs.fromBundle(requireArguments()).recipeId
        val skipAds = RecipeDetailsFragmentArgs.fromBundle(requireArguments()).skipAds

        // If no recipe is found, the save still runs with null, but the recipeType read below
        // throws a NullPointerException, so recipeId must exist.
        val recipe = viewModel?.getRecipe(recipeId)

        Log.d("RecipeView", "RecipeView Before: ${recipe?.lastViewed}")

        // lastViewed holds the formatted date-time parsed back as digits, kept whole as a Long so
        // that a later view always sorts higher; the stored number equals the formatted
        // digits.
        recipe?.lastViewed = DateUtils.timeAndDateFormatWithSecond.format(
            Calendar.getInstance().time).toLong()

        // Runs on every view creation, including when the view is recreated, so lastViewed moves
        // forward each time.
        viewModel?.saveRecipe(recipe)
        Log.d("RecipeView", "RecipeView after: ${recipe?.lastViewed}")

        val recipeHomeList = ArrayList<RecipeHomeModel>()

        // The recipe type is both the title of the last section and the key for the same-type
        // query.
        val recipeTypeString = recipe?.recipeType!!

        // Array order is the row order handed to the adapter; each string is also the key the loop
        // matches on, so renaming one means changing its branch too.
        val sections = arrayOf("ImageView", "Nutrition",
            "Ingredients", "Similar Ingredients",
            "Instructions", "# Tags", recipeTypeString)

        for (s in sections) {

            // These lists are made fresh per section and only the matching branch fills one, so
            // each model carries just its own data and empty lists otherwise.
            val ingredients = ArrayList<GroceryItem>()
            val similarIngredient = ArrayList<Recipe>()
            val instructions = ArrayList<Any>()
            val tags = ArrayList<String>()
            val similarRecipe = ArrayList<Recipe>()

            if (s == "Nutrition") {
                viewModel?.getRecipe(recipeId)
            } else if (s == "Ingredients") {
                // get() waits for the task before the loop goes on, so the screen is built only
                // after the ingredients are read; a null result throws at !!.
                ingredients.addAll(viewModel?.repository?.let {
                    GetIngredientsByRecipeIdTask(it.ingredientDao!!, recipeId).execute().get()
                }!!)
            } else if (s == "Similar Ingredients") {
                // The ids found for this recipe's tags are each loaded as a full Recipe; a null
                // tag list or a missing recipe throws at !!.
                val tagList = viewModel?.getTags(recipeId)?.toTypedArray()

                val recipeIds = viewModel?.repository?.let {
                    GetAllRecipeIdByTagsTask(it.database!!, tagList!!).execute().get()
                }

                recipeIds!!.forEach {
                    similarIngredient.add(viewModel?.getRecipe(it)!!)
                }

            } else if (s == "Instructions") {
                instructions.addAll(viewModel?.repository?.let {
                    GetInstructionsByRecipeIdTask(it.instructionDao!!, recipeId).execute().get()
                }!!)
            } else if (s == "# Tags") {
                // Same tag query as the similar-ingredients section, here shown as plain strings.
                tags.addAll(viewModel?.getTags(recipeId)!!)
            }
            else if (s == recipeTypeString) {
                // Loads every recipe sharing this recipe's type for the last section.
                val recipes = viewModel?.repository?.getRecipesByType(recipeTypeString)
                similarRecipe.addAll(recipes!!)
            }

            // Every section gets the same recipe object along with its own lists.
            val homeModel = RecipeHomeModel(s, recipe, ingredients, similarIngredient, instructions, tags, similarRecipe)
            recipeHomeList.add(homeModel)

        }

        // The fragment is passed as each of the six listener interfaces the adapter calls back
        // into.
        recyclerView.adapter = RecipeDetailsAdapter(
            requireContext(),
            recipeHomeList,
            recipeId, this,
            this,
            this,
            this,
            this,
            this
        )

        // load ads
        if(AdConfig.showAds && !skipAds) {
            // Uses the same condition as the back handler, so the ad is only loaded when that
            // handler can show it.
            loadInterstitialAd()
        }


        // Retrieve the entry count from SharedPreferences
        val sharedPreferences = context!!.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        entryCount = sharedPreferences.getInt("EntryCount", initialEntryCount)

        // Increment the entry count
        val editor = sharedPreferences.edit()
        entryCount = entryCount!! + 1
        editor.putInt("EntryCount", entryCount!!)
        // apply() writes in the background; the in-memory entryCount is already updated for the
        // back handler.
        editor.apply()

        Log.d(ContentValues.TAG, "Entry Count ======= : $entryCount")

        val backPressedCallback = BackPressedCallback(skipAds, this)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a new one is
        // added on each onCreateView.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        return view
    }

    override fun onFavoriteClick(item: Recipe, button: FloatingActionButton) {

        // Favourite is stored as 0 or 1; any other value changes nothing, shows no snackbar and
        // skips the update.
        if (item.favorite == 0) {
            item.favorite = 1
            button.setImageResource(R.drawable.ic_favorite_red)
            val navDirection = ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_favoriteFragment)
            showSnackbar("Added In Favorite List",
                navDirection)
            // The item is changed in place and then written back, so the icon, the snackbar and
            // the stored value all follow the new state.
            viewModel?.repository?.updateRecipe(item)
        } else if (item.favorite == 1) {
            item.favorite = 0

            button.setImageResource(R.drawable.ic_favorite)
            val navDirection = ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_favoriteFragment)
            showSnackbar("Removed From Favorite List",
                navDirection)
            viewModel?.repository?.updateRecipe(item)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu)
    }

    /**
     * Returns false in every case, including after handling home or search.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean {

        when(item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }

            R.id.search -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_searchFragment))
            }

        }

        return false
    }

    override fun onHomeClick() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_firstFragment))
    }

    override fun onRetry() {
        TODO("Not yet implemented")
    }

    private fun showSnackbar(message: String, navDirections: NavDirections) {
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
        // Tapping "View" hands the given directions to RecipeShareClickListener.
        snackbar.setAction("View", RecipeShareClickListener(this, navDirections))
        snackbar.show()
    }

    override fun onIngredientClick(ingredient: GroceryItem) {

        val navDirection: NavDirections
        val infoText : String

        // Toggles checked; both branches end in the same snackbar and repository update below.
        if(ingredient.checked) {
            ingredient.checked = false
            // Taking an item off the list also clears shopped, as ResetChecked does, so putting
            // it back shows it not yet bought.
            ingredient.shopped = false
            navDirection = ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_shoppingFragment)
            infoText = "Remove From Grocery List"

        } else {
            ingredient.checked = true
            navDirection = ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_shoppingFragment)
            infoText = "Added To Grocery List"

        }

        showSnackbar(infoText, navDirection)
        // Saves the changed checked and shopped flags of this same grocery item.
        viewModel?.repository?.updateGroceryItem(ingredient)
    }

    override fun onTagRemoved(tag: String) {
        // Opens the tag search for the tapped tag.
        findNavController().navigate(ActionToTagSearch(tag))
    }

    override fun onClearAll() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_tagsResultFragment))
    }

    override fun onShareClick(recipe: Recipe) {
        findNavController().navigate(ActionToRecipeShare(recipe.recipeId))
    }

    // Function to load an interstitial ad
    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // The ad unit id comes from a string resource. The callbacks only set or clear
        // interstitialAd, so a late result just changes what the next back press finds.
        InterstitialAd.load(context!!, context!!.resources.getString(R.string.admob_interstitial_ads), adRequest, object:
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(ad: LoadAdError) {
                // Handle ad load error
                Log.d(ContentValues.TAG, ad.message)
                interstitialAd = null
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d(ContentValues.TAG, "Ad was loaded.")
                interstitialAd = ad

            }
        })
    }

    override fun onViewAllClick() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_secondFragment))
    }

    /**
     * Builds a plain-text share. The calorie value runs straight into the appended trailer, so it
     * reads "Calories Per Serving: <calories>Kcal" followed by blank lines and a store line.
     */
    override fun onAddToMyListClick(item: Recipe) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val recipeTitle = "Recipe Name: ${item.name}"
        val readyIn = "Ready In: ${item.time}"
        val totalServing = "Total Serving: ${item.servings}"
        val servingSize = "Serving Size: ${item.servingSize}"
        val cal = "Calories Per Serving: ${item.calories}"
        val packageName = "Kcal\n\n\n\nGet full Recipes From Here\n\nhttps://play.google.com/store" +
                "/apps/details?id=com.lornetor.eggdietplan"

        val sharedBody = StringBuilder().append(recipeTitle).append("\n").append(readyIn).append("\n")
            .append(totalServing).append("\n").append(servingSize).append("\n").append(cal).append(packageName).toString()

        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.name)
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedBody)
        // The chooser title is the recipe's type, not its name.
        startActivity(Intent.createChooser(shareIntent, item.recipeType))
    }

    override fun openRecipeById(recipe: Recipe) {
        // skipAds is false, so a recipe opened from here may show the ad on leaving.
        findNavController().navigate(ActionToRecipeDetails(recipe.recipeId, false))
    }

    override fun openNutrition(recipe: Recipe) {
        // Goes to the same destination as openRecipeById, a new details screen for that recipe.
        findNavController().navigate(ActionToRecipeDetails(recipe.recipeId, false))
    }

    override fun onTagAdded(tag: String?) {
        // The tag must be non-null, or !! throws.
        findNavController().navigate(ActionToResult(tag!!))
    }


    @SuppressLint("WrongConstant")
    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss() {
    }

}
