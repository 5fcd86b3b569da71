package app.diet.adapter;

import android.view.View;

import model.GroceryItem;

/**
 * Opens the recipe whose heading card was pressed on the shopping list.
 */
public final class MainCardClickListener implements View.OnClickListener {
    public final ShoppingAdapter.ShoppingClickListener listener;
    public final GroceryItem item;

    /**
     * Listener and item are fixed here, so a press always reports the item this row was built
     * with.
     */
    public MainCardClickListener(ShoppingAdapter.ShoppingClickListener listener, GroceryItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(item);
    }
}
