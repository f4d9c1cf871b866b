/*
 * The launch steps run in a fixed order. Splash is built and waited on until it finishes, Main is
 * built from the intent Splash started, and the test waits for the thumbnails before it reads the
 * grid, prints and draws the window. The arrived helper, which LaunchTest also calls, decides
 * which grid cells count as loaded.
 */
package com.video.whatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.video.whatsapp.activities.Main;
import com.video.whatsapp.activities.Splash;
import com.video.whatsapp.utils.HandleSharePref;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import video.whatsapp.forfree.R;

/**
 * The README's example: starts the launcher as a phone would, with the stand-in server up, waits
 * until Main shows and prints what it shows. A screenshot goes to target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.start();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AppTestSupport.waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the started intent but does not open Main, so the test builds Main
        // from that intent, keeping any extras Splash put in it.
        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        // The thumbnails arrive one by one; the video that the stand-in lacks keeps its placeholder.
        AppTestSupport.waitFor(() -> arrived(grid).size() >= grid.getCount() - 1);
        int category = HandleSharePref.getCategorySelected(main);
        // The saved index is used directly into listCategories, so an index past the end of that
        // array would throw here.
        System.out.println("Main shows category " + category + " ("
                + main.getResources().getStringArray(R.array.listCategories)[category] + ") with "
                + grid.getCount() + " videos; thumbnails arrived for " + arrived(grid));

        View screen = main.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this needs the window already laid out,
        // which setup() has done.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main.png");
    }

    /** The YouTube ids of the grid cells that show a downloaded thumbnail. */
    static List<String> arrived(GridView grid) {
        List<String> ids = new ArrayList<String>();
        // Only attached children are checked, so cells scrolled out of view never count. Adding
        // the first visible position turns the child index i into an adapter position.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView cell = (ImageView) grid.getChildAt(i);
            // The exact-class test leaves out drawables that merely subclass BitmapDrawable, so a
            // placeholder of such a type does not count as arrived.
            if (cell.getDrawable() instanceof BitmapDrawable
                    && cell.getDrawable().getClass() == BitmapDrawable.class) {
                ids.add((String) grid.getItemAtPosition(grid.getFirstVisiblePosition() + i));
            }
        }
        return ids;
    }
}
