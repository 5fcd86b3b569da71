/*
 * Holds the parts of one section: a title, a recipe, and the lists of ingredients, recipes,
 * instructions and tags that section may show. All fields are final and set once; the lists are
 * kept as given.
 */
package model;

import java.util.List;

/**
 * One section of the recipe details screen: its title, the recipe, and the list that section
 * shows.
 */
public class RecipeHomeModel {
    public final String title;
    public final Recipe recipe;
    public final List<GroceryItem> ingredients;
    public final List<Recipe> horizontalRecipes;
    public final List<RecipeInstruction> instructions;
    public final List<String> tags;
    public final List<Recipe> sectionRecipes;

    /**
     * instructions is accepted as a raw List and stored as List<RecipeInstruction> unchecked, so a
     * wrong element type fails only when read.
     */
    @SuppressWarnings("unchecked")
    public RecipeHomeModel(String title, Recipe recipe, List<GroceryItem> ingredients, List<Recipe> horizontalRecipes, List instructions, List<String> tags, List<Recipe> sectionRecipes) {
        this.title = title;
        this.recipe = recipe;
        this.ingredients = ingredients;
        this.horizontalRecipes = horizontalRecipes;
        this.instructions = instructions;
        this.tags = tags;
        this.sectionRecipes = sectionRecipes;
    }
}
