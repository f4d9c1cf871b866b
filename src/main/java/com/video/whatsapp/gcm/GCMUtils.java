/*
 * Sends the registration request that starts GCM push delivery for this app.
 */
package com.video.whatsapp.gcm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import video.whatsapp.forfree.R;

/**
 * Push registration through Google's GCM service on the device.
 */
public class GCMUtils {

	static final String GMS_PACKAGE = "com.google.android.gms";

	/**
	 * Asks GCM to register this app for SENDER_ID. The "app" extra identifies the app to GCM.
	 */
	public static void setUpGCM(Activity activity) {
		Intent registration = new Intent("com.google.android.c2dm.intent.REGISTER");
		// Setting the package limits delivery to Google Play services.
		registration.setPackage(GMS_PACKAGE);
		// The broadcast PendingIntent wraps an empty intent; only its creator package matters
		// here.
		registration.putExtra("app", PendingIntent.getBroadcast(activity, 0, new Intent(), 0));
		registration.putExtra("sender", activity.getString(R.string.SENDER_ID));
		activity.startService(registration);
	}
}
