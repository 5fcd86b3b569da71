/*
 * Builds the action from the recipe type screen to the sorted list, packing the nutrient key and
 * toolbar title as the "sortedName" and "toolbarTitle" strings that
 * TopRecipesFragmentArgs.fromBundle requires.
 */
package n3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lornetor.eggdietplan.R

/**
 * Opens a top list, sorted by a nutrient and titled with the carousel card's title.
 */
class SortedRecipesDirections private constructor() {
    private data class ActionRecipeTypeFragmentToSortedRecipesFragment(val sortedName: String, val toolbarTitle: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_recipeTypeFragment_to_sortedRecipesFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("sortedName", sortedName)
            putString("toolbarTitle", toolbarTitle)
        }
    }

    companion object {
        /**
         * Returns the private class typed as NavDirections, so this factory is the only way to
         * build it.
         */
        fun actionRecipeTypeFragmentToSortedRecipesFragment(sortedName: String, toolbarTitle: String): NavDirections =
            ActionRecipeTypeFragmentToSortedRecipesFragment(sortedName, toolbarTitle)
    }
}
