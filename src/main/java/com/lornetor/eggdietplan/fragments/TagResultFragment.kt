/*
 * Lists the recipes that carry one tag, taken from the navigation arguments. onCreateView titles
 * the action bar with the tag, hides the bottom navigation, loads the matching recipes from the
 * view model's repository into a RecipeAdapter, and returns the view. Clicks from the adapter open
 * recipe details or toggle and save the favorite flag, and the toolbar's home item goes back.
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
import repository.RecipeRepository.GetAllRecipeByTagName
import n3.TagResultFragmentArgs
import navigation.ActionToRecipeDetails
import q3.TagResultViewModel
import java.util.Locale

class TagResultFragment : Fragment(), RecipeClickListener {

    var viewModel: TagResultViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tag_result, container, false)

        setHasOptionsMenu(true)
        val args = TagResultFragmentArgs.fromBundle(requireArguments())
        // Only the displayed title is capitalised: "breakfast" becomes "Breakfast", while a first
        // character that is already upper case or is not a letter stays as it is. The query below
        // still uses the original args.tagName.
        var titleTagName = args.tagName
        titleTagName = titleTagName.replaceFirstChar { c ->
            if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
        }

        (activity as MainActivity).supportActionBar?.title = titleTagName
        val bottomNav: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)
        bottomNav?.visibility = View.GONE

        viewModel = ViewModelProvider(this).get(TagResultViewModel::class.java)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL,
            false
        )
        val recipeAdapter = RecipeAdapter(context!!, this)

        // GetAllRecipeByTagName runs as a task, and get() waits for its result before the list is
        // filled. The repository and its recipeTable must both be non-null, or the assertions here
        // and on the next line throw.
        val recipes = viewModel?.repository?.let { GetAllRecipeByTagName(it.recipeTable!!,args.tagName).execute().get() }
        recipeAdapter.setRecipes(recipes!!)
        recyclerView.adapter = recipeAdapter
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
     * Favorite 1 becomes 0 with the outline icon and a "Removed" message, and 0 becomes 1 with the
     * red icon. The recipe is written back through the repository either way, even if neither
     * branch matched.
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
     * Handles only the home (up) button, by delegating to the activity's back handling. Every
     * item, home included, returns false.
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
