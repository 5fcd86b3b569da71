package app.diet.adapter;

/**
 * Receives the name of the section whose More button was pressed.
 */
public interface MoreButtonClickListener {
	/**
	 * Called with the name of the section whose More button was pressed.
	 */
	void onTagAdded(String tagName);
}
