/*
 * Robolectric tests of the work done outside the screens. They cover alarm arming on Main's first
 * destroy and on boot, and the receiver that turns an alarm's service extra into a service start.
 * They also cover the content update service and its notification, the video check service, and
 * GCM registration. Content comes from the test server. Shadows of AlarmManager,
 * NotificationManager and the application record what the app scheduled, posted and started.
 */
package com.video.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.video.whatsapp.activities.Main;
import com.video.whatsapp.activities.Splash;
import com.video.whatsapp.receiver.MyStartServiceReceiver;
import com.video.whatsapp.service.CheckVideosService;
import com.video.whatsapp.service.UpdateContentService;
import com.video.whatsapp.utils.HandleSharePref;
import com.video.whatsapp.utils.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import video.whatsapp.forfree.R;

/** Alarms, boot, the content update, the video check and push registration. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    Application app;
    AlarmManager alarms;
    NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The "service" extra of each scheduled alarm, which must all go to MyStartServiceReceiver. */
    List<Integer> scheduledServices() {
        List<Integer> services = new ArrayList<Integer>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(MyStartServiceReceiver.class.getName(), intent.getComponent().getClassName());
            services.add(intent.getIntExtra("service", -1));
        }
        // Sorted so the check does not depend on the order in which the alarms were set.
        services.sort(null);
        return services;
    }

    @Test
    public void firstDestroyOfMainArmsBothAlarmsOnce() {
        // setup then destroy runs Main's whole life once.
        Robolectric.buildActivity(Main.class).setup().destroy();
        assertEquals("[0, 1]", scheduledServices().toString());
        assertTrue(HandleSharePref.getAlarmRegistered(app));

        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Cancelling leaves the registered flag set, so the next Main must not arm the alarms
            // again.
            alarms.cancel(alarm.operation);
        }
        Robolectric.buildActivity(Main.class).setup().destroy();
        assertEquals("[]", scheduledServices().toString());
    }

    @Test
    public void bootReArmsBothAlarms() {
        // The boot broadcast alone must arm both alarms.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppTestSupport.settleMainLooper();
        assertEquals("[0, 1]", scheduledServices().toString());
    }

    @Test
    public void receiverStartsTheServiceThatTheAlarmNames() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppTestSupport.settleMainLooper();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Firing each PendingIntent delivers its intent to MyStartServiceReceiver as the
            // system would.
            alarm.operation.send();
        }
        AppTestSupport.settleMainLooper();
        List<String> started = new ArrayList<String>();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            started.add(service.getComponent().getClassName());
        }
        // Sorting the names, one per started service, shows that the two alarms started different
        // services.
        started.sort(null);
        assertEquals("[" + CheckVideosService.class.getName() + ", " + UpdateContentService.class.getName() + "]",
                started.toString());

        // A missing extra and an unknown id both start nothing.
        new MyStartServiceReceiver().onReceive(app, new Intent());
        new MyStartServiceReceiver().onReceive(app, new Intent().putExtra("service", 5));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void updateContentNotifiesOfTheCategoriesWithNewVideos() throws Exception {
        JSONObject older = HttpHelper.loadJSON(app, Splash.CONTENT_URL);
        JSONArray menus = older.getJSONArray("menus");
        // Drops one video from the first menu and one from the third, so the served content has
        // new videos in exactly those two categories.
        menus.getJSONObject(0).getJSONArray("atributos").remove(3);
        menus.getJSONObject(2).getJSONArray("atributos").remove(0);
        HandleSharePref.saveJson(app, older);

        // startCommand runs the service's start, and settle waits for its background load.
        Robolectric.buildService(UpdateContentService.class).create().startCommand(0, 1);
        AppTestSupport.settle();
        Notification notification = shadowOf(notifications).getNotification(1);
        // The text lists those categories' names, comma-joined.
        assertEquals("Funny,Music", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.notify_new_content_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping the notification opens Splash, which loads the content again.
        assertEquals(Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The update stores the served content, so menu 1 has four attribute ids.
        assertEquals(4, HandleSharePref.getMenuAttrIDsArray(app, "1").length());

        notifications.cancelAll();
        // A second run finds nothing new against the content just stored, and posts no
        // notification.
        Robolectric.buildService(UpdateContentService.class).create().startCommand(0, 2);
        AppTestSupport.settle();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void checkVideosDropsTheVideosThatYouTubeLacksOneCategoryPerRun() throws Exception {
        AppTestSupport.loadContent(app);
        Robolectric.buildService(CheckVideosService.class).create().startCommand(0, 1);
        AppTestSupport.settle();
        // The first run checks one category and keeps only ids 101 to 103 in menu 1.
        assertEquals("[\"101\",\"102\",\"103\"]", HandleSharePref.getMenuAttrIDsArray(app, "1").toString());
        // The saved position moves to 1 for the next run.
        assertEquals(1, HandleSharePref.getPosLastCategoryChecked(app));

        HandleSharePref.savePosLastCategoryChecked(app, 3);
        // Starting from position 3, the run ends with the position at 1.
        Robolectric.buildService(CheckVideosService.class).create().startCommand(0, 2);
        AppTestSupport.settle();
        assertEquals(1, HandleSharePref.getPosLastCategoryChecked(app));

        // Before any content is stored there is nothing to check, and the service does not crash.
        app.getSharedPreferences("MENU_IDS", 0).edit().clear().commit();
        Robolectric.buildService(CheckVideosService.class).create().startCommand(0, 3);
    }

    @Test
    public void mainAsksGcmToRegisterTheApp() {
        Robolectric.buildActivity(Main.class).setup();
        // Main's startup sends the GCM registration as a service start.
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTER", registration.getAction());
        assertEquals("com.google.android.gms", registration.getPackage());
        assertEquals(app.getString(R.string.SENDER_ID), registration.getStringExtra("sender"));
        PendingIntent appId = registration.getParcelableExtra("app");
        // The creator package of the app PendingIntent must be this app.
        assertEquals(app.getPackageName(), appId.getCreatorPackage());
    }
}
