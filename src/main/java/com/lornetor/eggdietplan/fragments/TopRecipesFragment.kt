/*
 * Lists top recipes under a title passed in the navigation arguments. onCreateView sets that title
 * on the action bar, hides the bottom navigation, asks the view model's repository for recipes
 * sorted by that title, and binds them to a RecipeAdapter on the RecyclerView. Adapter clicks open
 * recipe details or toggle and persist a recipe's favorite flag, and the home button goes back.
 */
package com.lornetor.eggdietplan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornetor.eggdietplan.R
import com.lornetor.eggdietplan.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import app.diet.adapter.RecipeAdapter
import app.diet.adapter.RecipeAdapter.RecipeClickListener
import model.Recipe
import repository.RecipeRepository.GetTopRecipes
import n3.TopRecipesFragmentArgs
import navigation.ActionToRecipeDetails
import q3.TopRecipesViewModel

class TopRecipesFragment : Fragment(), RecipeClickListener {

    var viewModel: TopRecipesViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.top_recipes_fragment, container, false)

        setHasOptionsMenu(true)

        viewModel = ViewModelProvider(this).get(TopRecipesViewModel::class.java)
        val bottomNav: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)
        bottomNav?.visibility = View.GONE

        TopRecipesFragmentArgs.fromBundle(requireArguments())
        val titleSortBy:String = TopRecipesFragmentArgs.fromBundle(requireArguments()).toolbarTitle

        (activity as MainActivity).supportActionBar?.title = titleSortBy
        // Each step looks up the RecyclerView by id again. The layout manager and fixed size are
        // set before the adapter is attached.
        view.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL,
                false
            )
        }
        view.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.setHasFixedSize(true)
        }


        val recipeAdapter = RecipeAdapter(context!!, this)

        // The same card title shown as the title is passed to GetTopRecipes as its sort key, and
        // get() blocks the main thread until it returns.
        val recipes = viewModel?.repository?.let {GetTopRecipes(it.recipeTable!!,titleSortBy).execute().get()  }
        // recipes is null when the view model or its repository is null, and the assertion then
        // throws. The recipeTable must also be non-null for the query to run.
        recipeAdapter.setRecipes(recipes!!)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = recipeAdapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRecipeClick(recipe: Recipe) {
        findNavController().navigate(ActionToRecipeDetails(recipe.id, false))
    }

    /**
     * Toggles favorite only for 0 and 1, updating the icon and showing a Snackbar on the
     * fragment's view. It then saves the recipe through the repository even when neither branch
     * ran.
     */
    override fun onFavClick(recipe: Recipe, button: FloatingActionButton) {
        when (recipe.favorite) {
            0 -> {
                recipe.favorite = 1
                button.setImageResource(R.drawable.ic_favorite_red)
                Snackbar.make(requireView(), "Added In Favorite List", Snackbar.LENGTH_SHORT)
                    .show()
            }
            1 -> {
                recipe.favorite = 0
                button.setImageResource(R.drawable.ic_favorite)
                Snackbar.make(requireView(), "Removed From Favorite List", Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
        viewModel?.repository?.updateRecipe(recipe)
    }

    /**
     * Home triggers the activity's back press, but the method returns false for every item, so no
     * selection is reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {

                activity?.onBackPressed()
            }
            else -> {}
        }
        return false
    }

}
