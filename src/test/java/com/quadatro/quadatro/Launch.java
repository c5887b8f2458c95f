/*
 * Starts the launcher screen under Robolectric with native graphics and waits until the home
 * category grid has data. It then prints every shown, non-empty text in tree order and writes a
 * 1080×1920 PNG of the window.
 */
package com.quadatro.quadatro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start: the shop server, then the launcher activity with the real Application. Prints
 * the first screen's texts and writes its picture to target/launch.png. Run with
 * {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends TestShop {
    @Test
    public void start() throws IOException {
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView categories = (GridView) activity.findViewById(R.id.egv_home_category);
        // An empty adapter means the home data has not loaded, so the texts and picture would show
        // a blank screen.
        await(() -> categories.getAdapter().getCount() > 0);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("First screen:" + texts);
        // The decor view is measured and laid out at exactly this size so that the drawing fills
        // the 1080×1920 bitmap made next.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/launch.png");
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not shown hides its whole subtree, so returning here skips every
        // descendant too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
