package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.AppTest;

/**
 * The app's start under Robolectric (README, "Start"): with the stand-in back end running, launches
 * the manifest's launcher activity; on a first start that is the permission guide, which a person
 * confirms; then the main screen with the back end's data. Prints each screen's visible texts and
 * saves screenshots under target/. Not part of the test suite (its name does not end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Back end: " + server.baseUrl());
        Activity screen = startMain();
        // On a first start the main screen finishes itself and starts the permission guide.
        if (screen.isFinishing()) {
            Activity guide = followStartedActivity(screen);
            show(guide, "start-guide.png");
            guide.findViewById(R.id.confirmButton).performClick();
            // Confirming starts the main screen again; it is built from that intent because the
            // first instance is finishing.
            Intent next = shadowOf(guide).getNextStartedActivity();
            screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        }
        // About 2 s of real time (50 × 40 ms), idling each step, so answers from other threads and
        // images arrive before the screenshot.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            idle();
        }
        show(screen, "start-main.png");
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        printTexts(root);
        // A fixed 1080×1920 size, matching the bitmap below, gives every screenshot the same
        // dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must exist; FileOutputStream does not create missing folders.
        File file = new File("target", png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with all its children, so only visible text is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
