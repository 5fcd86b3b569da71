package models

import model.Recipe

/**
 * One home row: its title and the list that row shows; the other lists stay empty.
 */
class RecipeSection(
    sectionType: String,
    categories: List<RecipeType>,
    recentViews: List<Recipe>,
    recommended: List<Recipe>,
    tags: List<String>,
    recipesByType: List<Recipe>
) {
    @JvmField val title = sectionType
    /**
     * The field names differ from the parameters: recipes holds recentViews and moreRecipes holds
     * recommended.
     */
    @JvmField val recipes = recentViews
    @JvmField val moreRecipes = recommended
    @JvmField val tags = tags
    @JvmField val recipeTypes = categories
    @JvmField val sectionRecipes = recipesByType
}
