/*
 * Shows a search screen. The fragment inflates its layout, hides the bottom navigation and the
 * action bar, and wires a RecyclerView to a SearchResultAdapter whose contents follow the view
 * model's searchResults through a SearchObserver. Taps on results come back through
 * SearchClickListener. They either open recipe details or flip a recipe's favorite flag and save
 * it through the view model's repository. A banner ad is loaded when the view is built, and the
 * fragment's lifecycle callbacks pause, resume and destroy it.
 */
package com.lornetor.eggdietplan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornetor.eggdietplan.R
import com.lornetor.eggdietplan.activity.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import app.diet.adapter.SearchResultAdapter
import app.diet.adapter.SearchResultAdapter.SearchClickListener
import model.Recipe
import n3.SearchObserver
import navigation.ActionToRecipeDetails
import q3.SearchViewModel

class SearchFragment : Fragment(), SearchClickListener {

    companion object {
        const val NO_STATE = 0
    }

    /**
     * Assigned in onCreateView, and the pause, resume and destroy callbacks all read it, so they
     * depend on the view having been created first; reading it before assignment throws.
     */
    lateinit var mAdView: AdView

    var viewModel: SearchViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.search_fragment, container, false)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes for as long as the fragment lives.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        val bottomNav: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)
        bottomNav?.visibility = View.GONE
        (activity as MainActivity).supportActionBar?.hide()

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val searchView: SearchView = view.findViewById(R.id.search_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL,
            false
        )
        val searchResultAdapter =
            SearchResultAdapter(requireContext(), this)

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and a recreated view gets a fresh adapter and observer.
        viewModel?.searchResults?.observe(viewLifecycleOwner,SearchObserver(searchResultAdapter,this,searchView))

        recyclerView.adapter = searchResultAdapter


        val adBanner = view.findViewById<AdView>(R.id.admobBanner)
        this.mAdView = adBanner
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        return view
    }




    override fun onDestroyView() {
        mAdView.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    override fun onRecipeClick(recipe: Recipe) {
        findNavController().navigate(ActionToRecipeDetails(recipe.id, false))
    }

    /**
     * Flips favorite between 0 and 1. For example, 0 becomes 1 with the red icon and an "Added"
     * message. Any other value matches neither branch, yet the recipe is still passed to
     * updateRecipe unchanged.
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

    override fun onPause() {
        super.onPause()
        mAdView.pause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }
}
