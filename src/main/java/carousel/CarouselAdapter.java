/*
 * Supplies one carousel page per sort option, showing the option's title and image. The list is
 * read on every count and bind, so its size is the page count. A press on a page's card is handed,
 * with that page's option, to the listener given to the constructor.
 */
package carousel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import java.util.ArrayList;

import app.diet.adapter.ActionClickListener;
import app.diet.adapter.ViewInflater;
import options.SortOption;
import util.ImageLoader;

/**
 * Pages of the home carousel, one per sort option; a page opens that top list.
 */
public final class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SortOption> sortOptions;
    public ViewPagerClickListener clickListener;

    public interface ViewPagerClickListener {
        void onSortSelected(SortOption sortOption);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    public CarouselAdapter(ArrayList<SortOption> sortOptions, ViewPagerClickListener clickListener) {
        this.sortOptions = sortOptions;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return sortOptions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every page uses the same layout; the viewType argument is not consulted.
        return new ItemHolder(ViewInflater.inflate(parent, R.layout.carousel_item_layout, parent, false, "carousel_item_layout"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortOption sortOption = sortOptions.get(position);
        ((TextView) holder.itemView.findViewById(R.id.carouselTitle)).setText(sortOption.toolbarTitle);
        ImageLoader.loadImage(holder.itemView.getContext(), sortOption.imageUrl, (ImageView) holder.itemView.findViewById(R.id.recipeImage));
        // A new listener is made on each bind so that a reused page reports the option it now
        // shows.
        holder.itemView.findViewById(R.id.mainCard).setOnClickListener(new ActionClickListener(clickListener, sortOption));
    }
}
