/*
 * Test helpers that start the test server, store content, and wait for the app's AsyncTasks and
 * main-looper work. start wraps the AsyncTask executor with a counter. settle and waitFor poll
 * that counter and the paused main looper, so a test asserts only once background loads and the
 * results they post are done.
 */
package com.video.whatsapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.video.whatsapp.activities.Main;
import com.video.whatsapp.activities.Splash;
import com.video.whatsapp.utils.HandleSharePref;
import com.video.whatsapp.utils.HttpHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

/**
 * Starts the stand-in server and waits for the app's background work.
 */
public class AppTestSupport {

    /**
     * The number of tasks queued or running; zero means no AsyncTask is left.
     */
    static final AtomicInteger PENDING_TASKS = new AtomicInteger();

    /**
     * Call from each test (not before the class: the server's TLS needs Robolectric's provider).
     * AsyncTasks still run one at a time on the app's own executor, but are counted.
     */
    public static void start() throws Exception {
        StandInServer.start();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            PENDING_TASKS.incrementAndGet();
            // SERIAL_EXECUTOR keeps the one-at-a-time order the app would see.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    // This sits in finally so a throwing task still lowers the count, and settle
                    // does not wait out the full timeout on it.
                    PENDING_TASKS.decrementAndGet();
                }
            });
        });
    }

    /** Stores the stand-in server's content as Splash does. */
    public static void loadContent(Context ctx) {
        // Runs the request on the calling thread; a failed load hands null to saveJson.
        HandleSharePref.saveJson(ctx, HttpHelper.loadJSON(ctx, Splash.CONTENT_URL));
    }

    /** Main on the stored content, with the grid's thumbnails loaded. */
    public static Main startMain() throws InterruptedException {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        settle();
        return main;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time between looper passes.
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs what the main looper holds, such as fragment transactions after a click. */
    public static void settleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the AsyncTasks, and all that they post to the main looper, have finished. */
    public static void settle() throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // A zero count alone is not enough: finished tasks post onPostExecute to the main
            // looper, which must then be idle too.
            return PENDING_TASKS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }
}
