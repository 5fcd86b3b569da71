package options;

/**
 * A carousel card: its image, the nutrient it sorts by and the title of the list it opens.
 */
public final class SortOption {
    public final String imageUrl;
    public final String sortedName;
    /**
     * sortedName and toolbarTitle become the two arguments of the top list navigation.
     */
    public final String toolbarTitle;

    public SortOption(String imageUrl, String sortedName, String toolbarTitle) {
        this.imageUrl = imageUrl;
        this.sortedName = sortedName;
        this.toolbarTitle = toolbarTitle;
    }
}
