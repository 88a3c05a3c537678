package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Stand-in for BannerSlider's adapter (ss.com.bannerslider.adapters.SliderAdapter), not served by
 * any registry: the app says how many slides there are and binds each slide's image.
 */
public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder viewHolder);
}
