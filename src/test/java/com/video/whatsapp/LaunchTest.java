/*
 * Robolectric tests of the launch and browsing flow: Splash loading the content or falling back to
 * Main, HttpHelper.loadJSON and HandleSharePref.saveJson called directly, the Main video grid, the
 * Categories screen and dialog, and Preferences. Every test begins with setUp, which runs
 * AppTestSupport.start(). Tests that need videos call AppTestSupport.loadContent before or after
 * starting Main. The selected category is read back through HandleSharePref, which Main,
 * Categories and the dialog all go through. Expected counts (three menus, four videos in the
 * category Main opens with, three in categories 1 and 2) depend on the fixed content these tests
 * load.
 */
package com.video.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.video.whatsapp.activities.Categories;
import com.video.whatsapp.activities.Main;
import com.video.whatsapp.activities.Splash;
import com.video.whatsapp.model.MenuAtributos;
import com.video.whatsapp.model.NewContent;
import com.video.whatsapp.preferences.Preferences;
import com.video.whatsapp.utils.HandleSharePref;
import com.video.whatsapp.utils.HttpHelper;
import com.video.whatsapp.utils.UpdateUI;
import com.video.whatsapp.utils.Utils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import video.whatsapp.forfree.R;

/** Launch, video grid, categories, preferences and the category dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Set anew in setUp for every test, and used for string resources, system services and shared
     * preferences.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before anything else in each test. The application is taken from Robolectric
        // afterwards, which builds a new one per test.
        AppTestSupport.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void splashLoadsTheContentAndOpensMain() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash loads in the background, so the test waits until it has called finish(). Only
        // then is the Main intent it started there to read.
        AppTestSupport.waitFor(splash::isFinishing);
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[\"1\",\"2\",\"3\"]", HandleSharePref.getMenuIdsArray(app).toString());
    }

    @Test
    public void splashOpensMainWhenTheContentCannotLoad() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // No wait is needed here: with no network, Splash shows the toast and starts Main already
        // during setup().
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Calling the callback directly with a null result covers the failed-load path. It must
        // toast an error, still open Main, and write nothing under the MENU_IDS key of the
        // MENU_IDS preferences file.
        splash.onAsyncTaskFinished(null, 0, 0);
        assertEquals(app.getString(R.string.error_loading_data), ShadowToast.getTextOfLatestToast());
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getSharedPreferences("MENU_IDS", 0).getString("MENU_IDS", null));
    }

    @Test
    public void loadJsonIsNullForAMissingPageOrABodyThatIsNotJson() {
        // A 404 reply gives null rather than an exception.
        assertNull(HttpHelper.loadJSON(app, "https://content.example/missing.json"));
        // This address answers with image bytes, which do not parse as JSON, so the result is null
        // again.
        assertNull(HttpHelper.loadJSON(app, "http://img.youtube.com/vi/fnQx01aBcD1/0.jpg"));
    }

    @Test
    public void saveJsonCountsOnlyUnseenVideosAsNew() throws Exception {
        JSONObject content = HttpHelper.loadJSON(app, Splash.CONTENT_URL);
        // The first save finds every video unseen, so it reports new content in all three
        // categories.
        NewContent first = HandleSharePref.saveJson(app, content);
        assertTrue(first.getNewContent());
        assertEquals("[Funny, Animals, Music]", first.getCategories().toString());

        // Saving the same content again finds no unseen video, so saveJson must remember across
        // calls what it has already seen.
        assertFalse(HandleSharePref.saveJson(app, content).getNewContent());

        // Adds one video to the menu at index 2. With categories ordered Funny, Animals, Music,
        // that is Music, so only Music is reported.
        content.getJSONArray("menus").getJSONObject(2).getJSONArray("atributos")
                .put(new JSONObject().put("id", "999").put("valor", "newVideo001"));
        NewContent added = HandleSharePref.saveJson(app, content);
        assertTrue(added.getNewContent());
        assertEquals("[Music]", added.getCategories().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the thumbnails for real
    public void mainShowsTheSelectedCategoryAndATapSelectsAVideo() throws Exception {
        AppTestSupport.loadContent(app);
        Main main = AppTestSupport.startMain();
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        // The category Main opens with holds four videos, and three of them get a thumbnail.
        // arrived counts only cells that show a downloaded bitmap.
        assertEquals(4, grid.getCount());
        assertEquals(3, StartApp.arrived(grid).size());
        // No thumbnail is left open write-only, as the cache writes it (Robolectric's decoder keeps its own).
        String thumbnails = new File(Utils.getThumbnailsPath(app)).getCanonicalPath();
        // Relies on Linux's /proc: each entry under fd is a descriptor this process has open,
        // resolved to the file it points at.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalPath().startsWith(thumbnails)) {
                String flags = Files.readAllLines(Paths.get("/proc/self/fdinfo", fd.getName())).get(1);
                assertFalse(fd.getCanonicalPath() + " " + flags, flags.endsWith("1"));
            }
        }

        // Clicking the cell at position 1 must record that position in posItemSelected.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, main.posItemSelected);
    }

    @Test
    public void sortingKeepsTheOrderOfAttributesWithTheSameTipo() {
        // The two tipo values differ only in case.
        MenuAtributos first = new MenuAtributos("1", "A", "Video", "fnQx01aBcD1", "");
        MenuAtributos second = new MenuAtributos("2", "B", "video", "fnQx02aBcD2", "");
        List<MenuAtributos> attributes = new ArrayList<MenuAtributos>(Arrays.asList(first, second));
        // Collections.sort is stable, so elements that compareTo ranks equal keep their list
        // order, which the assertion checks.
        Collections.sort(attributes);
        assertEquals(Arrays.asList(first, second), attributes);
    }

    @Test
    public void gridIsEmptyWithoutContentOrForACategoryBeyondTheMenus() throws Exception {
        // Main is started before any content is loaded, so the grid has nothing to show.
        Main main = AppTestSupport.startMain();
        assertEquals(0, ((GridView) main.findViewById(R.id.gridView1)).getCount());

        AppTestSupport.loadContent(app);
        // Index 7 lies past the three loaded menus, and the grid must come out empty rather than
        // fail.
        main.changeCategory(7);
        assertEquals(0, ((GridView) main.findViewById(R.id.gridView1)).getCount());
    }

    @Test
    public void categoriesReturnsThePickAndBackChangesNothing() throws Exception {
        AppTestSupport.loadContent(app);
        Main main = AppTestSupport.startMain();
        main.findViewById(R.id.btn_menu).performClick();
        // The Categories request is captured and reused, both to build Categories and, below, to
        // deliver its result back to Main.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;

        Categories categories = Robolectric.buildActivity(Categories.class, request).setup().get();
        ListView list = (ListView) categories.findViewById(R.id.listView1);
        // Before any pick, the marker image shows in row 0. In row 1 it is hidden but still keeps
        // its space.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageView1).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.imageView1).getVisibility());
        list.performItemClick(list.getChildAt(2), 2, 2);
        // Picking a row finishes with result code 1, not RESULT_OK (which is -1), so Main must
        // accept 1 as a pick.
        assertEquals(1, shadowOf(categories).getResultCode());
        // Hands the result to Main's onActivityResult, after which category 2 is the saved
        // selection and the grid shows its three videos.
        shadowOf(main).receiveResult(request, 1, shadowOf(categories).getResultIntent());
        assertEquals(2, HandleSharePref.getCategorySelected(app));
        assertEquals(3, ((GridView) main.findViewById(R.id.gridView1)).getCount());

        Categories back = Robolectric.buildActivity(Categories.class, request).setup().get();
        // Back ends Categories with RESULT_CANCELED, and delivering that to Main leaves category 2
        // selected.
        back.onBackPressed();
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, shadowOf(back).getResultIntent());
        assertEquals(2, HandleSharePref.getCategorySelected(app));
    }

    @Test
    public void preferencesOpenFromMainAndCategoriesWithBothSwitches() throws Exception {
        Main main = AppTestSupport.startMain();
        // The options item with id 1 opens Preferences.
        main.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals(Preferences.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Categories built without a request intent still offers the preferences entry.
        Categories categories = Robolectric.buildActivity(Categories.class).setup().get();
        categories.findViewById(R.id.layoutPref).performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(Preferences.class.getName(), open.getComponent().getClassName());

        // findPreference on a PreferenceActivity is deprecated, hence the annotation. The
        // Preferences screen is built from the very intent that Categories started.
        @SuppressWarnings("deprecation")
        SwitchPreference play = (SwitchPreference) Robolectric.buildActivity(Preferences.class, open).setup().get()
                .findPreference("play_videos_inside_app");
        assertEquals(app.getString(R.string.play_videos_inside_app), play.getTitle());
        // On fresh preferences the switch starts out checked.
        assertTrue(play.isChecked());
    }

    @Test
    public void categoryDialogChangesTheCategory() throws Exception {
        AppTestSupport.loadContent(app);
        Main main = AppTestSupport.startMain();
        UpdateUI.showDialogCategories(main);
        // showDialogCategories is called only for its effect, so the dialog is taken from
        // Robolectric's record of the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.listView1);
        // Picking row 1 selects category 1, refills Main's grid with its three videos and
        // dismisses the dialog.
        shadowOf(list).performItemClick(1);
        assertEquals(1, HandleSharePref.getCategorySelected(app));
        assertEquals(3, ((GridView) main.findViewById(R.id.gridView1)).getCount());
        assertFalse(dialog.isShowing());
    }
}
