package ss.com.bannerslider.event;

/**
 * Stand-in for BannerSlider's slide click listener (ss.com.bannerslider.event), not served by any
 * registry; told the position of the tapped slide.
 */
public interface OnSlideClickListener {
    void onSlideClick(int position);
}
