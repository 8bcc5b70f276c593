/*
 * Starts the backend replacement, launches the app's first activity through Host, and prints the
 * activity's name and every visible text on screen, depth first. It then lays out the window at
 * 1080 by 1920 pixels, draws it into a bitmap and writes it as a PNG under target, and finally
 * stops the backend.
 */
package evnovel.daily.com.dailybonus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import phpbackend.Backend;

/**
 * The README's start: the app as its host starts it, against the backend's replacement. Prints
 * the texts on screen and saves a screenshot as target/app-start.png. Not a test: surefire's
 * default pattern leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = Host.startBackend();
        System.out.println("Backend's replacement at " + backend.baseUrl());
        Activity activity = Host.launch();
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // Measuring and laying out the decor view before drawing gives it a real size; without
        // this the view could draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the run.
        File screenshot = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
        backend.stop();
    }

    /**
     * Walks the view tree depth first; isShown skips any text view that is hidden itself or has a
     * hidden ancestor.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            // An empty field prints its hint in parentheses instead, and a missing hint prints as
            // "(null)".
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "(" + textView.getHint() + ")";
            System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
