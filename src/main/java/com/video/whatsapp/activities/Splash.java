/*
 * Control reaches openMain on every path: straight from onCreate when there is no connection, or
 * from the AsyncGetJson callback once the fetch ends. That callback is the only place a fresh
 * result gets saved. The offline path and the failed path each show a toast first.
 */
package com.video.whatsapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.video.whatsapp.application.VideosForWhatsapp;
import com.video.whatsapp.asynctasks.AsyncGetJson;
import com.video.whatsapp.interfaces.OnAsyncTaskFinished;
import com.video.whatsapp.utils.HandleSharePref;

import org.json.JSONObject;

import video.whatsapp.forfree.R;

/**
 * The launcher: loads the content, saves it and opens Main. Without a connection, or when the
 * load fails, Main opens on the stored content.
 */
public class Splash extends Activity implements OnAsyncTaskFinished {

	public static final String CONTENT_URL = "https://content.example/app_content.json";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		if (VideosForWhatsapp.thereIsConnection(this)) {
			new AsyncGetJson(this, CONTENT_URL, -1, 0, 0).execute();
		} else {
			Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
			openMain();
		}
	}

	@Override
	public void onAsyncTaskFinished(JSONObject JsonResponse, int asyncTaskId, int refId) {
		if (JsonResponse != null) {
			// Saving comes before openMain so that Main reads the fresh content and not the
			// earlier copy.
			HandleSharePref.saveJson(this, JsonResponse);
		} else {
			Toast.makeText(this, R.string.error_loading_data, Toast.LENGTH_LONG).show();
		}
		openMain();
	}

	void openMain() {
		startActivity(new Intent(this, Main.class));
		// finish removes Splash from the back stack, so Back in Main does not return here.
		finish();
	}
}
