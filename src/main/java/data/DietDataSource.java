/*
 * Appends one diet day built from its meals to the list passed in.
 */
package data;

import java.util.List;

import model.DietDay;

/**
 * Builds the diet plan's days.
 */
public final class DietDataSource {
    public static void addDay(String day, String breakfast, String lunch, String dinner, List<DietDay> days) {
        days.add(new DietDay(day, breakfast, lunch, dinner));
    }
}
