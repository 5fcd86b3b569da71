/*
 * Supplies the page transform for the horizontal carousel built in HomeRecyclerAdapter. Each page
 * is shifted sideways in proportion to its distance from the centred page.
 */
package app.diet.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final HomeRecyclerAdapter.CarouselHolder holder;
    public final int margin;
    public final int offset;

    public CarouselPageTransformer(int offset, int margin, HomeRecyclerAdapter.CarouselHolder holder) {
        this.offset = offset;
        this.margin = margin;
        this.holder = holder;
    }

    /**
     * Pulls the neighbouring pages in so their edges show beside the current one.
     */
    @Override
    public void transformPage(View page, float position) {
        // Position is 0 for the centred page and ±1 for its neighbours; with offset 20 and margin
        // 10 pixels, the page at 1 moves left by 50 and the page at -1 moves right by 50.
        page.setTranslationX(-(2 * offset + margin) * position);
    }
}
