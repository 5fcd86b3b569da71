package model;

/**
 * One day of the diet plan; lunch and dinner are null where breakfast holds the whole day.
 */
public class DietDay {
    public final String day;
    public final String breakfast;
    public final String lunch;
    public final String dinner;

    /**
     * lunch and dinner may be null when breakfast holds the whole day.
     */
    public DietDay(String day, String breakfast, String lunch, String dinner) {
        this.day = day;
        this.breakfast = breakfast;
        this.lunch = lunch;
        this.dinner = dinner;
    }
}
