/*
 * Sends debug messages and exception stack traces to the Android log only while SHOW_LOGS is set.
 */
package com.video.whatsapp.utils;

import android.util.Log;

import com.video.whatsapp.application.VideosForWhatsapp;

public class Logs {

	public static void d(String tag, String data){
		if(VideosForWhatsapp.SHOW_LOGS)
			Log.d(tag, data);
	}
	
	public static void d(String tag, Exception e) {
		if(VideosForWhatsapp.SHOW_LOGS)
			Log.e(tag, Log.getStackTraceString(e));
	}

}
