/*
 * Lists the recipes of one type, taken from the navigation argument, and shows that type as the
 * toolbar title. The list is read from the repository once in onCreateView and handed to a
 * RecipeAdapter. Taps come back through RecipeClickListener: a recipe opens its details screen,
 * and the heart toggles the favourite flag and writes the recipe back.
 */
package com.lornetor.eggdietplan.fragments

import android.annotation.SuppressLint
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
import model.Recipe
import navigation.ActionToRecipeDetails
import navigation.ResultFragmentArgs
import viewmodel.ResultViewModel

class ResultFragment : Fragment(), RecipeAdapter.RecipeClickListener {

    /**
     * Set in onCreateView; the favourite toggle writes through its repository.
     */
    private var viewModel: ResultViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_result, container, false)
        // Looked up before the view model and hidden below; nothing in this class shows it again.
        val bottomNavigationView = activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)

        val main = activity as MainActivity
        main.supportActionBar?.show()
        setHasOptionsMenu(true)

        // requireArguments throws if the fragment was opened without arguments.
        val args = ResultFragmentArgs.fromBundle(requireArguments())
        val recipeType = args.recipeType
        (activity as MainActivity).supportActionBar?.title = recipeType

        bottomNavigationView?.visibility = View.GONE
        // Initialize the ViewModel
        viewModel = ViewModelProvider(this)[ResultViewModel::class.java]

        val detailsRecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        detailsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Declares that item changes do not change the list's size.
        detailsRecyclerView.setHasFixedSize(true)

        val recipeAdapter = RecipeAdapter(context!!, this)
        // Read once at creation; a null result throws at !! on the next line.
        val recipes = viewModel?.repository?.getRecipesByType(recipeType)
        recipeAdapter.setRecipes(recipes!!)
        detailsRecyclerView.adapter = recipeAdapter


        return view
    }

    override fun onRecipeClick(recipe: Recipe) {
        // skipAds is false, so the details screen may show an ad on leaving.
        findNavController().navigate(ActionToRecipeDetails(recipe.recipeId, false))
    }

    override fun onFavClick(item: Recipe, button: FloatingActionButton) {

        // Values other than 0 or 1 change no icon and show no snackbar, but the recipe is still
        // written back below.
        when(item.favorite) {

            0-> {
                item.favorite = 1
                button.setImageResource(R.drawable.ic_favorite_red)
                Snackbar.make(requireView(), "Added In Favorite List", Snackbar.LENGTH_SHORT).show()

            }

            1-> {
                item.favorite = 0
                button.setImageResource(R.drawable.ic_favorite)
                Snackbar.make(requireView(), "Removed From Favorite List", Snackbar.LENGTH_SHORT).show()
            }
        }
        viewModel?.repository?.updateRecipe(item)

    }

    /**
     * Returns false in every case, including after handling home.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
        }
        return false
    }

    @SuppressLint("WrongConstant")
    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
