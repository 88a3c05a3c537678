/*
 * Full-screen dialog that shows a zoomable detail image from a URL, with an optional title and a
 * close button. The constructor only stores the context, title and URL. onCreate inflates the
 * layout, sets the window animation style, binds the views, starts the Glide load into the
 * PhotoView and wires the close button.
 */
package membership.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.widget.photoview.PhotoView;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * PopUp Dialog (영양 상세 이미지 Dialog)
 */
public final class NutrientDialog extends Dialog {

    private Context context;
    private ImageButton closeButton;
    private TextView titleView;
    private PhotoView photoView;
    private String title;
    private String imageUrl;

    /**
     * 생성자
     *
     * @param cnt   context
     * @param title 영양 상세 이미지 Title
     */
    public NutrientDialog(Context cnt, String title, String imageUrl) {
        super(cnt, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = cnt;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    /**
     * dialog 창 생성 함수
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.popup_nutrient_detail);
        final Window window = getWindow();
        // Throws NullPointerException at once if the dialog has no window, instead of failing
        // later on getAttributes.
        Intrinsics.checkNotNull(window);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Selects the OpenDialog_Animations style for this window's open and close animations.
        layoutParams.windowAnimations = R.style.OpenDialog_Animations;
        this.bindViews();
        this.bindCloseButton();

    }

    /**
     * 뷰 바인딩 setup 함수
     */
    private void bindViews() {
        this.closeButton = this.findViewById(R.id.btnClose);
        this.titleView = this.findViewById(R.id.txItemTitle);
        this.photoView = this.findViewById(R.id.nutrientImg);
        Intrinsics.checkNotNull(photoView);
        // Lets the user zoom up to five times the base scale.
        photoView.setMaximumScale(5.0f);

        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            TextView titleTextView = this.titleView;
            Intrinsics.checkNotNull(titleTextView);
            titleTextView.setText(this.title);
        }
        // With a null or empty URL no load is started, and the PhotoView keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            final Context context = this.getContext();
            // DiskCacheStrategy.DATA caches the downloaded source data and dontAnimate drops the
            // fade-in. Integer.MIN_VALUE is Glide's original-size marker, so the image is not
            // scaled down to the view, which keeps detail for zooming.
            final RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(this.imageUrl).apply((new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            PhotoView photo = this.photoView;
            Intrinsics.checkNotNull(photo);
            thumbnailRequest.into(photo);
        }
    }

    /**
     * closeButton click listner 함수
     */
    private void bindCloseButton() {
        final View view = this.closeButton;
        // The close button is wired only if the layout provides it.
        if (view != null) {
            view.setOnClickListener(
                    v -> onCloseClick(this, v)
            );
        }
    }

    /**
     * Static helper that receives the dialog explicitly and closes it.
     */
    private static final void onCloseClick(NutrientDialog dialog, View v) {
        dialog.dismiss();
    }
}
