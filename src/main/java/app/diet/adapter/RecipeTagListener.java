package app.diet.adapter;

/**
 * Callbacks for adding tags, retrying and dismissing.
 */
public interface RecipeTagListener {
	void onDismiss();

	void onRetry();

	void onTagAdded(String tagName);
}
