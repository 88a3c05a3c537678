package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a view into a PNG file. A WebView is drawn at the full height of its page, not only the
 * part on screen.
 */
public class ImageCapture {

    /**
     * Writes the view as dirPath/fileName, creating the folder when needed. Returns whether the
     * file was written. A view that has no size yet is first measured to its content at its
     * parent's width; one with no content either makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public boolean capture(View view, String dirPath, String fileName) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
            // The parent's width, or the screen width when there is no laid-out parent.
            int available = parent != null && parent.getWidth() > 0 ? parent.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            // An UNSPECIFIED height lets the view take its full content height.
            view.measure(View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            // Laying out at the measured size, keeping the current left and top, lets draw use
            // that size.
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        }
        if (view instanceof WebView) {
            float density = view.getResources().getDisplayMetrics().density;
            // getContentHeight is in CSS pixels; times density it gives screen pixels, e.g. 1000 ×
            // 2.5 = 2500.
            height = Math.max(height, (int) (((WebView) view).getContentHeight() * density));
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent areas of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs())
            return false;

        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A partly written file is removed.
            file.delete();
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
