package model;

/**
 * One ingredient of a recipe; checked puts it on the grocery list, shopped marks it bought.
 */
public class GroceryItem {
    public int recipeId;
    public String recipeName;
    public String recipeType;
    public String ingredients;
    public String imageUrl;
    public boolean checked;
    public boolean shopped;
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public int id;

    /**
     * checked decides whether the item is on the grocery list; shopped only marks it bought.
     */
    public GroceryItem(int recipeId, String recipeName, String recipeType, String ingredients, String imageUrl, boolean checked, boolean shopped) {
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        this.recipeType = recipeType;
        this.ingredients = ingredients;
        this.imageUrl = imageUrl;
        this.checked = checked;
        this.shopped = shopped;
    }
}
