package ads;

/**
 * Counts the ad rows in a list: one after each full group of items.
 */
public final class AdCalculator {
    /**
     * One ad row per full group, so three full groups give three.
     */
    public static int adCount(int fullGroups) {
        return fullGroups;
    }
}
