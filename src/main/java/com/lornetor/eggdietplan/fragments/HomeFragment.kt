/*
 * Builds the home screen as one vertical list of sections and turns clicks inside those sections
 * into navigation. onCreateView gets the view model, forms five fixed section names followed by
 * one name per recipe type, and fills each section from the view model or repository. It then
 * hands the whole list to one adapter, with this fragment registered as every click listener. The
 * remaining overrides map those clicks, and the toolbar search item, to navigation actions.
 */
package com.lornetor.eggdietplan.fragments

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornetor.eggdietplan.R
import com.lornetor.eggdietplan.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.diet.adapter.HomeRecyclerAdapter
import app.diet.adapter.RecipeActionListener
import app.diet.adapter.RecipeHorizontalAdapter
import app.diet.adapter.RecipeTypeAdapter
import app.diet.adapter.RecipeSectionAdapter
import app.diet.adapter.TagsAdapter
import carousel.CarouselAdapter
import model.Recipe
import models.RecipeSection
import models.RecipeType
import n3.SortedRecipesDirections
import navigation.ActionToRecipeDetails
import navigation.ActionToResult
import navigation.ActionToTagSearch
import options.SortOption
import q3.RecipeViewModel2
import repository.RecipeRepository
import kotlin.random.Random

class HomeFragment : Fragment(), RecipeSectionAdapter.RecipeSectionClickListener, RecipeActionListener,
    TagsAdapter.TagsClickListener, CarouselAdapter.ViewPagerClickListener,
    RecipeHorizontalAdapter.RecipeHorizontalClickListener, RecipeTypeAdapter.RecipeTypeClickListener {

    /**
     * Scoped to this fragment by ViewModelProvider(this) in onCreateView, and read with !! there,
     * so it must be set before the section loop runs.
     */
    private var viewModel: RecipeViewModel2? = null
    /**
     * Rebuilt from empty on every onCreateView, so sections never pile up across view recreations.
     */
    private var recipeSections: ArrayList<RecipeSection>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_first, container, false)
        setHasOptionsMenu(true)

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.supportActionBar?.show()
        viewModel = ViewModelProvider(this).get(RecipeViewModel2::class.java)


        val navigationView: BottomNavigationView? =
            activity?.findViewById(R.id.bottomNavigationView)
        // The bottom navigation is made visible each time this view is created; the safe calls
        // make this a no-op if the activity or view is missing.
        navigationView?.visibility = View.VISIBLE
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        // Throws a NullPointerException if the view model or its recipeTypes is null, before any
        // section is built.
        for (s in viewModel?.recipeTypes!!.iterator()) {
            Log.d(TAG, "Recipe Type == : $s")
        }

        recipeSections = ArrayList()
        // Fixed home sections first, followed by one section per recipe type
        val sectionNames = mutableListOf(
            "ViewPager",
            "Recent views",
            "Recommended",
            "Tags",
            "Categories"
        )
        for (recipeTypeName in viewModel?.recipeTypes!!) {
            sectionNames.add(recipeTypeName)
        }
        // Only indexes 1 to 4 are compared below. A recipe type whose name equals one of these,
        // such as "Tags", takes that fixed branch instead of getRecipesByType.
        val fixedSections = mutableListOf(
            "ViewPager",
            "Recent views",
            "Recommended",
            "Tags",
            "Categories"
        )
        // Each pass makes five fresh lists, and only the list for the matching branch is filled.
        // Every RecipeSection therefore carries four empty lists.
        for ((i, s) in sectionNames.withIndex()) {
            val categories: ArrayList<RecipeType> = ArrayList()
            val recentViews: ArrayList<Recipe> = ArrayList()
            val recommended: ArrayList<Recipe> = ArrayList()
            val tags: ArrayList<String> = ArrayList()
            val recipesByType: ArrayList<Recipe> = ArrayList()

            Log.i("RecipeTypes ====> $i", sectionNames[i])

            // The first fixed name, "ViewPager", matches none of these branches and falls into the
            // else branch, so it is filled with getRecipesByType("ViewPager").
            if(s == fixedSections[1]) { //Recent Views section
                // The task's result is read with get() straight after execute(), so the section is
                // complete before the loop continues.
                recentViews.addAll(viewModel?.repository?.let { RecipeRepository.FetchRecentViewedRecipes(it.database!!).execute().get() }!!)
            }
           else if(s == fixedSections[2]) { //Recommended section
                // The start index is random, and the sublist always runs to the end. With 40
                // recipes, nextInt(25) gives 0 to 24, so 16 to 40 recipes are shown. With none,
                // nextInt(1) gives 0 and the list stays empty.
                recommended.addAll(
                    viewModel?.recipes!!.subList(
                        // Fifteen recipes or fewer are all recommended.
                        Random.nextInt(maxOf(1, viewModel?.recipes?.size!! - 15)),
                    viewModel?.recipes?.size!!
                ))

            }
           else if(s == fixedSections[3]) { //Tags section
                // Fails with !! if the repository, its tagService or the task result is null.
                tags.addAll(viewModel?.repository?.let { RecipeRepository.LoadTagsTask(it.tagService!!).execute().get() }!!)
            }
            else if(s == fixedSections[4]) { //Categories
                viewModel?.recipeTypes?.forEach { recipeTypeName ->
                    categories.add(RecipeType(name = recipeTypeName))
                }
            }
           else{
                recipesByType.addAll(viewModel?.repository?.getRecipesByType(s)!!)

            }
            // Sections are added in sectionNames order, so fixed sections come first and recipe
            // types follow in view model order.
            recipeSections?.add(
                RecipeSection(
                    sectionType = s,
                    categories = categories,
                    recentViews = recentViews,
                    recommended = recommended,
                    tags = tags,
                    recipesByType = recipesByType
                )
            )
        }

        // The fragment is passed once for each of the six listener interfaces it implements.
        recyclerView.adapter =
            HomeRecyclerAdapter(
                requireContext(),
                recipeSections!!,
                this,
                this,
                this,
                this,
                this,
                this
            )
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the search item is consumed. Any other item returns false so other handlers can process
     * it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_firstFragment_to_searchFragment))
                return true
            }
        }
        return false
    }

    override fun onRecipeTypeClick(recipeType: RecipeType) {
        // Throws if the clicked type has no name.
        findNavController().navigate(ActionToResult(recipeType.name!!))
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate your custom menu here.
        inflater.inflate(R.menu.toolbar_menu, menu)
    }

    /**
     * Dismissing leads to the same search destination as the toolbar search item.
     */
    override fun onDismiss() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_firstFragment_to_searchFragment))
    }

    override fun openRecipeById(recipe: Recipe) {
        findNavController().navigate(ActionToRecipeDetails(recipe.id, false))
    }

    override fun onRetry() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_firstFragment_to_tagsResultFragment))
    }

    /**
     * Opens the same details screen with the same flag as openRecipeById.
     */
    override fun openNutrition(recipe: Recipe) {
        findNavController().navigate(ActionToRecipeDetails(recipe.id, false))
    }

    override fun onClearAll() {

    }

    /**
     * Navigation failures, for example an action not valid from the current destination, are
     * printed and ignored, so the screen stays put.
     */
    override fun onSortSelected(sortOption: SortOption) {
        try {

            findNavController().navigate(
                SortedRecipesDirections.actionRecipeTypeFragmentToSortedRecipesFragment(
                    sortedName = sortOption.sortedName,
                    toolbarTitle = sortOption.toolbarTitle
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removing a tag opens a tag search for that tag.
     */
    override fun onTagRemoved(tag: String) {

        findNavController().navigate(
            ActionToTagSearch(tag)
        )
    }

    override fun onTagAdded(tag: String?) {
        // A null tag throws here.
        findNavController().navigate(ActionToResult(tag!!))

    }


}
