/*
 * Extends MoreButtonClickListener with dismiss, retry and tag-added callbacks.
 */
package app.diet.adapter;

public interface RecipeActionListener extends MoreButtonClickListener {
	void onDismiss();

	void onRetry();

	void onTagAdded(String tagName);
}
