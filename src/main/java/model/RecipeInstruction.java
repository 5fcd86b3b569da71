/*
 * Plain holder for one instruction row; the constructor fills four fields and leaves id at its
 * default of 0 until it is set directly.
 */
package model;

/**
 * One step of a recipe.
 */
public class RecipeInstruction {
    public int recipeId;
    public String recipeName;
    public String recipeType;
    public String instructions;
    public int id;

    public RecipeInstruction(int recipeId, String recipeName, String recipeType, String instructions) {
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        this.recipeType = recipeType;
        this.instructions = instructions;
    }
}
