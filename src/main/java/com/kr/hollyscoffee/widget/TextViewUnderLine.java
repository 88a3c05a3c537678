/*
 * Draws a line along the bottom edge of the text view, as wide as the measured text. When a colour
 * pair has been set, each draw picks the pressed or the normal colour.
 */
package com.kr.hollyscoffee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewUnderLine extends AppCompatTextView {

    private final Paint underLinePaint;
    private String[] underLineColors = null;

    public TextViewUnderLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        underLinePaint = new Paint();
        // The stroke is 2dp converted to pixels: at density 3.0 the line is 6 px thick.
        underLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Index 0 is the normal colour and index 1 the pressed colour, so the array needs two
        // entries that Color.parseColor accepts.
        if (isPressed()) {
            if (underLineColors != null)
                setUnderLineColor(underLineColors[1]);
        } else {
            if (underLineColors != null)
                setUnderLineColor(underLineColors[0]);
        }
        canvas.drawLine(0, getHeight(), getStringWidth(), getHeight(), underLinePaint);
    }

    public void setUnderLineColor(String color) {
        underLinePaint.setColor(Color.parseColor(color));
    }


    /**
     * Only stores the pair; it takes effect on the next draw.
     */
    public void setUnderLineColor(String[] colors) {
        underLineColors = colors;
    }

    /**
     * Measures the whole text as a single line.
     */
    private float getStringWidth() {
        return getPaint().measureText(getText().toString());
    }
}
