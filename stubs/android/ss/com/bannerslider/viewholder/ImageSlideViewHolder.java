package ss.com.bannerslider.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for BannerSlider's image slide holder (ss.com.bannerslider.viewholder), not served by
 * any registry: one ImageView per slide, loaded through Glide.
 */
public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    /**
     * Glide here; BannerSlider loads through its set ImageLoadingService.
     */
    public void bindImageSlide(String imageUrl) {
        Glide.with(imageView).load(imageUrl).into(imageView);
    }

    public void bindImageSlide(int imageResId) {
        Glide.with(imageView).load(imageResId).into(imageView);
    }

    public View getView() {
        return imageView;
    }
}
