/*
 * Application class that holds two static flags and offers two helpers: one casts a context's
 * application context to this class, and one checks the active network.
 */
package com.video.whatsapp.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VideosForWhatsapp  extends Application {

	public static	boolean SHOW_LOGS = true;
	
	public static boolean GO_HOME = false;
	@Override
	public void onCreate() {
		super.onCreate();

	}
	
	public static VideosForWhatsapp getInstance(Context mContext) {
		return (VideosForWhatsapp) mContext.getApplicationContext();
	}
 
	public static boolean thereIsConnection(Context mContext) {
		@SuppressWarnings("static-access")
		ConnectivityManager conMgr = (ConnectivityManager) mContext
			.getSystemService(mContext.CONNECTIVITY_SERVICE);
	// The result is true only when an active network exists and is both connected and available.
	// No active network gives false.
	NetworkInfo i = conMgr.getActiveNetworkInfo();
	if (i == null)
	    return false;
	if (!i.isConnected())
	    return false;
	if (!i.isAvailable())
	    return false;
	return true;
	}
}
