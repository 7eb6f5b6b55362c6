package com.telritec.mobile.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way a phone does: the content server stand-in, the manifest's Application, the launcher
 * activity, then each activity the app itself starts. Prints the texts of each screen and writes its picture to
 * target/screens/<n>-<Activity>.png. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    private int mScreen;

    @Test
    public void start() throws Exception {
        TestSupport.serve();
        Activity activity = show(Robolectric.buildActivity(com.telritec.mobile.news.activity.SplashActivity.class).setup().get());
        // Follow the app: the editions screen on a first run, a tap on the first edition, then the news screen.
        activity = show(TestSupport.follow(activity));
        ViewGroup buttons = activity.findViewById(R.id.container_buttons);
        buttons.getChildAt(0).findViewById(R.id.button).performClick();
        show(TestSupport.follow(activity));
    }

    private Activity show(Activity activity) throws Exception {
        // Let the content requests come back and the lists draw.
        TestSupport.idleUntil(() -> false);
        View root = activity.getWindow().getDecorView();
        String name = ++mScreen + "-" + activity.getClass().getSimpleName();
        System.out.println("== " + name);
        printTexts(root);
        if (root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
