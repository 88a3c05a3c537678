/*
 * Shows an image through three matrices: a fit that centres it in the view, the user's zoom and
 * pan, and their product, which is what gets drawn. Pinch gestures scale the zoom matrix around
 * the fingers, and one-finger drags translate it only while zoomed. Every change goes through
 * applyMatrix, which recentres or clamps the result so that no gap opens beside an image larger
 * than the view. A new image, a size change or a lower maximum scale resets or refits the zoom.
 */
package com.kr.hollyscoffee.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that the user can pinch to zoom, between the fitted size and the maximum scale, and
 * drag while zoomed.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * scale is the zoom as a multiple of the fitted size and stays between 1 and maximumScale.
     */
    private float maximumScale = 3.0f;
    private float scale = 1.0f;
    private float lastX;
    private float lastY;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * drawMatrix is always baseMatrix followed by zoomMatrix, rebuilt in applyMatrix.
     */
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Matrix scale type is needed for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The clamp works on the total zoom, for example scale 2.5 times a gesture factor
                // of 1.5 gives 3.75, clamped to 3, so only 1.2 is applied.
                float target = Math.max(1.0f, Math.min(maximumScale, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                // Scaling about the focus point keeps the spot between the fingers still.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Largest zoom, as a multiple of the fitted size.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        // If the current zoom is above the new maximum, the view drops back to the fitted size
        // rather than clamping.
        if (scale > maximumScale) {
            zoomMatrix.reset();
            scale = 1.0f;
            applyMatrix();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may set an image before this class's fields exist.
        if (zoomMatrix == null)
            return;
        // A new image always starts unzoomed and refitted.
        zoomMatrix.reset();
        scale = 1.0f;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size refits the image while keeping the user's zoom.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch is tracked even though the drag logic
        // below also runs.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Stops a scrolling parent from taking the gesture until the fingers lift.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags move the image only with one finger, outside a pinch and while zoomed; the
                // last point is updated in every case so the next drag does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1.0f) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag continues from the finger that stays down, so lifting the first finger
                // does not make the image jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // All touches are consumed, so the parent never receives them.
        return true;
    }

    /**
     * Fits the image centred inside the view, keeping its aspect ratio.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Before layout, or for a drawable with no intrinsic size, the fit stays the identity
        // matrix.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed image covering the view where it is larger than the view, then shows it.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // Example: in a 1000-wide view, an image mapped 600 wide at left 100 gets dx = 200 -
            // 100 = 100, which centres it; a wider image at left 50 gets -50 so no gap shows.
            if (rect.width() <= getWidth()) dx = (getWidth() - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            if (rect.height() <= getHeight()) dy = (getHeight() - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // clamped position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
