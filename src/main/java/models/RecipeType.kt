package models

/**
 * A recipe type shown as a category card.
 */
class RecipeType(val name: String? = null)
