/*
 * Robolectric tests that drive Main through its buttons on content loaded from the test server.
 * They check toasts, the fragment on screen, top-bar visibility and the intents Main starts. Each
 * test begins from freshly stored content and a settled Main whose grid thumbnails are cached.
 * Actions that use a chooser are read through the chooser's EXTRA_INTENT; the direct send is read
 * as it is.
 */
package com.video.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.video.whatsapp.activities.Main;
import com.video.whatsapp.fragments.FragmentGridView;
import com.video.whatsapp.utils.Utils;

import java.util.Stack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import video.whatsapp.forfree.R;

/** Main's actions on a picked video: play, send image, send video, share, rate, more apps, close. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    /**
     * The id that the first grid cell maps to in the served content.
     */
    static final String FIRST_VIDEO = "fnQx01aBcD1";
    Application app;
    Main main;

    @Before
    public void setUp() throws Exception {
        // Order matters: the server must run before loadContent, and the content must be stored
        // before Main starts so the grid has videos.
        AppTestSupport.start();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.loadContent(app);
        main = AppTestSupport.startMain();
    }

    void pickFirstVideo() {
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        // Goes through FragmentGridView's click listener, so Main receives position 0 and its id.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
    }

    Fragment shownFragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    void click(int id) {
        main.findViewById(id).performClick();
        // Clicks often commit fragment transactions on the main looper; idling it lets the asserts
        // see the result.
        AppTestSupport.settleMainLooper();
    }

    @Test
    public void playPushesThePlayerAndGoBackRestoresTheGrid() {
        // With nothing picked, playing only shows a toast.
        click(R.id.layout_play_video);
        assertEquals(app.getString(R.string.select_video), ShadowToast.getTextOfLatestToast());

        pickFirstVideo();
        click(R.id.layout_play_video);
        assertTrue(shownFragment() instanceof YouTubePlayerSupportFragment);
        // The first child of the player's view must carry the picked id as its text.
        TextView player = (TextView) ((ViewGroup) shownFragment().getView()).getChildAt(0);
        assertEquals(FIRST_VIDEO, player.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutOuchApps).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imageViewOuchapps).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_menu).getVisibility());

        // The back layout pops the player and restores the top bar.
        click(R.id.layoutOuchApps);
        assertTrue(shownFragment() instanceof FragmentGridView);
        assertEquals(View.GONE, main.findViewById(R.id.layoutOuchApps).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_menu).getVisibility());
    }

    @Test
    public void playOpensTheVideoOutsideWhenThePreferenceIsOff() {
        // Turned off before the click, so playVideo takes the external path.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("play_videos_inside_app", false).commit();
        pickFirstVideo();
        click(R.id.layout_play_video);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + FIRST_VIDEO, view.getDataString());
        // No fragment is pushed on this path.
        assertTrue(shownFragment() instanceof FragmentGridView);
    }

    @Test
    public void sendImageSendsTheCachedThumbnail() {
        // share checks for mounted storage before it builds the image intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.layout_send_image);
        assertEquals(app.getString(R.string.select_video), ShadowToast.getTextOfLatestToast());

        pickFirstVideo();
        click(R.id.layout_send_image);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri thumbnail = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Utils.getThumbnailsPath(app) + FIRST_VIDEO + ".jpg", thumbnail.getPath());
        // The file exists because startMain waited for the thumbnail loads.
        assertTrue(new java.io.File(thumbnail.getPath()).isFile());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("share_only_using_whatsapp", true).commit();
        click(R.id.layout_send_image);
        // With the preference on there is no chooser, and the started intent itself names the
        // package.
        assertEquals("com.whatsapp", shadowOf(main).getNextStartedActivity().getPackage());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Unmounted storage stops the image share with a toast.
        click(R.id.layout_send_image);
        assertEquals(app.getString(R.string.no_external_storage_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendVideoSendsItsLink() {
        pickFirstVideo();
        click(R.id.layout_send_video);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(app.getString(R.string.watch_this_video) + " https://www.youtube.com/watch?v=" + FIRST_VIDEO,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        click(R.id.btn_share);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The store link is built from the package name of this build.
        assertEquals(app.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=video.whatsapp.forfree",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        click(R.id.layoutRateApp);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rate first asks in a dialog; only the positive button opens the store page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settleMainLooper();
        assertEquals("market://details?id=video.whatsapp.forfree", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsSearchesThePublisher() {
        // More apps goes straight to a publisher search, with no dialog.
        click(R.id.imageViewOuchapps);
        assertEquals("market://search?q=pub:ouchapps", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeAndBackWithNothingToPopFinishMain() throws Exception {
        // Close finishes Main directly.
        click(R.id.btn_close);
        assertTrue(main.isFinishing());

        Main other = AppTestSupport.startMain();
        // With only the grid on the stack there is nothing to pop, so Back finishes Main.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void nothingIsPoppedFromTheLastFragment() {
        Stack<Fragment> stack = new Stack<Fragment>();
        // Null views are allowed because a stack of zero or one returns before touching them.
        assertFalse(Utils.removeFragmentFromStack(main, stack, null, null, null));
        stack.push(new FragmentGridView());
        assertFalse(Utils.removeFragmentFromStack(main, stack, null, null, null));
        // The single fragment stays on the stack.
        assertEquals(1, stack.size());
    }
}
