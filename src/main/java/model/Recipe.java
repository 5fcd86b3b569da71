package model;

/**
 * One row of recipe_table. date holds the reminder time as "yyyyMMddHHmm", or "0" when none is
 * set; inMyList is 1 for a recipe in my list.
 */
public class Recipe {
    public int id;
    public int recipeId;
    public String name;
    public String recipeType;
    public String image;
    public String time;
    public String servings;
    public String servingSize;
    public String title;
    public double carbs;
    public double fiber;
    public double fat;
    public double protein;
    public double calories;
    /**
     * 0 means never opened; getRecentViewed leaves such recipes out.
     */
    public long lastViewed;
    /**
     * 1 marks a favourite, which is what getFavorites selects.
     */
    public int favorite;
    public String date;
    public int inMyList;
    /**
     * Stored as 0 or 1; read back as true for any nonzero value.
     */
    public boolean remindMe;
}
