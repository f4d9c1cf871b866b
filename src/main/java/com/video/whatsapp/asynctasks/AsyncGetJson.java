/*
 * Loads a JSON object from url on a background thread through HttpHelper.loadJSON. When stringId
 * is set, a non-cancelable progress dialog shows that message meanwhile. The result, which may be
 * null, goes with requestId and from to the context, and the context must implement
 * OnAsyncTaskFinished.
 */
package com.video.whatsapp.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.video.whatsapp.interfaces.OnAsyncTaskFinished;
import com.video.whatsapp.utils.HttpHelper;

import org.json.JSONObject;

public class AsyncGetJson extends AsyncTask<Void, Void, JSONObject> {
	String tag = "AsyncGet";
	ProgressDialog dialog;
	String url;
	Context context;
	int stringId, requestId, from;
	OnAsyncTaskFinished listener;

	public AsyncGetJson(Context context, String url, int stringId,
	int requestId, int from) {
		this.url = url;
		this.from = from;
		this.context = context;
		this.stringId = stringId;
		this.requestId = requestId;
		dialog = new ProgressDialog(context);
		// The cast throws ClassCastException when the context does not implement
		// OnAsyncTaskFinished.
		listener = (OnAsyncTaskFinished) context;
	}

	@Override
	protected void onPreExecute() {
	super.onPreExecute();
	// A stringId of -1 means the task runs without a dialog.
	if (stringId != -1) {
	dialog.setMessage(context.getResources().getString(stringId));
	dialog.setCancelable(false);
	dialog.show();
	}
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
	return HttpHelper.loadJSON(context, url);
	}

	@Override
	protected void onPostExecute(JSONObject json) {
	super.onPostExecute(json);
	try {
	if (dialog.isShowing()) {
	dialog.dismiss();
	}
	// Exceptions from the dismiss or the listener are only printed, so the fields below are still
	// cleared.
	listener.onAsyncTaskFinished(json, requestId, from);
	} catch (Exception e) {
	e.printStackTrace();
	}
	// After delivery the listener and dialog references are dropped, so the task no longer holds
	// them.
	listener = null;
	dialog = null;
	}
}
