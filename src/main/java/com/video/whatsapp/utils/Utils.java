/*
 * Static helpers: scheduling the two repeating alarms, the thumbnail cache folder, and the video
 * and sharing actions. playVideo and removeFragmentFromStack work as a pair on the same fragment
 * stack and the same three top-bar views. One brings in the player and swaps the bar; the other
 * pops it and swaps the bar back. The video actions take pos -1 as nothing picked and answer with
 * a toast.
 */
package com.video.whatsapp.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.video.whatsapp.receiver.MyStartServiceReceiver;

import java.io.File;
import java.util.Stack;

import video.whatsapp.forfree.R;

public class Utils {

	static String tag = "Utils";
	static final String YOUTUBE_URL = "https://www.youtube.com/watch?v=";
	static final String WHATSAPP_PACKAGE = "com.whatsapp";

	/** Every day MyStartServiceReceiver starts UpdateContentService (extra "service" 0). */
	public static void startAlarm(Context ctx) {
		setRepeatingAlarm(ctx, 0, AlarmManager.INTERVAL_DAY);
	}

	/** Twice a day MyStartServiceReceiver starts CheckVideosService (extra "service" 1). */
	public static void startAlarmCheckVideos(Context ctx) {
		setRepeatingAlarm(ctx, 1, AlarmManager.INTERVAL_HALF_DAY);
	}

	// The service id is also the request code, so the two PendingIntents stay distinct.
	static void setRepeatingAlarm(Context ctx, int service, long interval) {
		Intent intent = new Intent(ctx, MyStartServiceReceiver.class);
		intent.putExtra("service", service);
		// FLAG_UPDATE_CURRENT updates the extras of an existing PendingIntent with the same
		// request code. AlarmManager replaces an alarm set with a matching PendingIntent, so
		// calling again re-arms the alarm rather than doubling it.
		PendingIntent pending = PendingIntent.getBroadcast(ctx, service, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		// The first run comes one interval from now, not at once. ELAPSED_REALTIME does not wake a
		// sleeping device, and the inexact form lets the system batch runs.
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime() + interval, interval, pending);
	}

	/** The folder, ending with a separator, where ImageDownloader keeps the thumbnails. */
	public static String getThumbnailsPath(Context ctx) {
		File dir = ctx.getExternalCacheDir();
		// The external cache can be absent, for example with no mounted storage, and the internal
		// cache is used then.
		if (dir == null) {
			dir = ctx.getCacheDir();
		}
		// Gives a path of the form <cache>/thumbnails/, ready to take a file name.
		return dir.getPath() + "/thumbnails/";
	}

	/**
	 * Plays the video inside the app on a YouTube player pushed on the stack, or, with the
	 * preference off, in whatever app opens its YouTube address.
	 */
	public static void playVideo(FragmentActivity activity, Stack<Fragment> mFragmentStack,
			final String youtubeId, int pos, RelativeLayout layoutOuchApps,
			ImageView imageViewOuchApps, ImageView imageViewMenu) {
		// -1 means no video has been picked yet.
		if (pos == -1) {
			Toast.makeText(activity, R.string.select_video, Toast.LENGTH_SHORT).show();
			return;
		}
		// The default is true, so videos play inside the app until the user turns the setting off.
		if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(
				"play_videos_inside_app", true)) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(YOUTUBE_URL + youtubeId)));
			return;
		}
		YouTubePlayerSupportFragment player = new YouTubePlayerSupportFragment();
		// The video loads only once the player reports success. A failure is only logged.
		player.initialize(activity.getString(R.string.app_pkey), new YouTubePlayer.OnInitializedListener() {
			@Override
			public void onInitializationSuccess(YouTubePlayer.Provider provider,
					YouTubePlayer youTubePlayer, boolean wasRestored) {
				youTubePlayer.loadVideo(youtubeId);
			}

			@Override
			public void onInitializationFailure(YouTubePlayer.Provider provider,
					YouTubeInitializationResult result) {
				Logs.d(tag, "YouTube player failed: " + result);
			}
		});
		UpdateUI.updateMainActivity(activity, player, mFragmentStack);
		// Shows the back layout and hides the more-apps and menu images; removeFragmentFromStack
		// undoes exactly these three.
		layoutOuchApps.setVisibility(View.VISIBLE);
		imageViewOuchApps.setVisibility(View.GONE);
		imageViewMenu.setVisibility(View.GONE);
	}

	/**
	 * Pops the top fragment and shows the one under it, with the top bar as it was before.
	 * @return false when there was nothing to pop
	 */
	public static boolean removeFragmentFromStack(FragmentActivity activity,
			Stack<Fragment> mFragmentStack, RelativeLayout layoutOuchApps,
			ImageView imageViewOuchApps, ImageView imageViewMenu) {
		// The bottom fragment is never popped. This return comes before any view is touched, so
		// the views may be null for stacks of zero or one.
		if (mFragmentStack.size() <= 1) {
			return false;
		}
		mFragmentStack.pop();
		// Pop comes before peek, so the fragment under the old top is the one shown.
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, mFragmentStack.peek()).commit();
		layoutOuchApps.setVisibility(View.GONE);
		imageViewOuchApps.setVisibility(View.VISIBLE);
		imageViewMenu.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * Sends the video's cached thumbnail (image true) or its YouTube link, to WhatsApp when
	 * "share_only_using_whatsapp" is on, else through a chooser.
	 */
	public static void share(Activity activity, String youtubeId, int pos, boolean image) {
		if (pos == -1) {
			Toast.makeText(activity, R.string.select_video, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (image) {
			// Only the image path needs external storage; the link path skips this check.
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				Toast.makeText(activity, R.string.no_external_storage_found, Toast.LENGTH_SHORT).show();
				return;
			}
			intent.setType("image/*");
			// The path is built but not checked, so the thumbnail must already be cached as the id
			// plus .jpg.
			intent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File(getThumbnailsPath(activity) + youtubeId + ".jpg")));
		} else {
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT,
					activity.getString(R.string.watch_this_video) + " " + YOUTUBE_URL + youtubeId);
		}
		if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(
				"share_only_using_whatsapp", false)) {
			// With a package set and no chooser, only that app can take the intent.
			intent.setPackage(WHATSAPP_PACKAGE);
			activity.startActivity(intent);
		} else {
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
		}
	}

	/** Shares the app's store link with "share_text". */
	public static void shareTextUrl(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
				+ " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}

	/**
	 * Opens the store's search for the publisher called name, or, with publisher false, the page
	 * of the package called name.
	 */
	public static void launchGooglePlay(Context ctx, String name, boolean publisher) {
		// Example: name x with publisher true searches for pub:x; with publisher false it opens
		// the details page of package x.
		String uri = publisher ? "market://search?q=pub:" + name : "market://details?id=" + name;
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
