package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MarcinMoskala's ArcSeekBar (com.marcinmoskala.arcseekbar.ArcSeekBar), not served by
 * any registry; membership/popup/MembershipDialog uses it to show stamp progress. A view that
 * draws a half-circle track and, over it, an arc in the progress colour for progress / max.
 */
public class ArcSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here attrs only reaches View: none of the library's styled attributes, such as progress
     * colour, width or max, is read, so values set for them in layout XML have no effect.
     */
    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float width = 8 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(width);
        }
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.RED);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public int getProgressColor() {
        return progressPaint.getColor();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(0, maxProgress);
        this.progress = Math.min(progress, this.maxProgress);
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /** Kept within 0..max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** The progress arc's sweep in degrees (0..180). */
    public float getSweepAngle() {
        return maxProgress == 0 ? 0f : 180f * progress / maxProgress;
    }

    /**
     * No touch handling exists, so unlike the library's seek bar a drag never changes progress;
     * only setProgress does.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.max(0f, Math.min(w / 2, h) - inset);
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + inset + radius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 180f, 180f, false, trackPaint);
        if (progress > 0) {
            canvas.drawArc(oval, 180f, getSweepAngle(), false, progressPaint);
        }
    }
}
