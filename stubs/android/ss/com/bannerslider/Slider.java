/*
 * Shows the app adapter's slides in a horizontal RecyclerView that a PagerSnapHelper stops on one
 * slide at a time, and reports a tap with the holder's adapter position. The advance runnable
 * steps to the next slide modulo the count and reposts itself. schedule() first drops any pending
 * post and posts again only while attached with a positive interval, so setAdapter, setInterval
 * and reattaching each restart the timer.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Stand-in for BannerSlider's Slider (ss.com.bannerslider.Slider), not served by any registry; the
 * main screen's banner. Shows one image slide at a time (swipe between them), moves to the next
 * slide every interval (wrapping to the first) and reports taps with the slide's position.
 */
public class Slider extends FrameLayout {
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int interval;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                setSelectedSlide((getSelectedSlidePosition() + 1) % count);
            }
            schedule();
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(new SlideAdapter());
        schedule();
    }

    public SliderAdapter getAdapter() {
        return adapter;
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.onSlideClickListener = listener;
    }

    /** Milliseconds between automatic slide changes; 0 or less stops them. */
    public void setInterval(int interval) {
        this.interval = interval;
        schedule();
    }

    public void setSelectedSlide(int position) {
        if (position >= 0 && position < getItemCount()) {
            pager.smoothScrollToPosition(position);
        }
    }

    public int getSelectedSlidePosition() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        return position != RecyclerView.NO_POSITION ? position : Math.max(0, layoutManager.findFirstVisibleItemPosition());
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void schedule() {
        removeCallbacks(advance);
        if (interval > 0 && isAttachedToWindow()) {
            postDelayed(advance, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private class SlideAdapter extends RecyclerView.Adapter<ImageSlideViewHolder> {
        @NonNull
        @Override
        public ImageSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageSlideViewHolder holder = new ImageSlideViewHolder(imageView);
            imageView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onSlideClickListener != null && position != RecyclerView.NO_POSITION) {
                    onSlideClickListener.onSlideClick(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageSlideViewHolder holder, int position) {
            adapter.onBindImageSlide(position, holder);
        }

        @Override
        public int getItemCount() {
            return Slider.this.getItemCount();
        }
    }
}
