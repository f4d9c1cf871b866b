/*
 * Blocking HTTP GET that returns a JSON object or null. No exception leaves loadJSON, so callers
 * only have null to check.
 */
package com.video.whatsapp.utils;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpHelper {

	static String tag = "HttpHelper";
	/**
	 * Forty seconds to connect, and forty for each socket read.
	 */
	private static final int timeoutConnection = 40 * 1000;
	private static final int timeoutSocket = 40 * 1000;

	/**
	 * GETs the url and parses the body as a {@link JSONObject}.
	 * @return the json, or null when the request fails, the status is not 200 or the body is not json
	 */
	public static JSONObject loadJSON(Context ctx, String url) {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		try {
			HttpResponse response = httpClient.execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				Logs.d(tag, "status " + response.getStatusLine().getStatusCode() + " for " + url);
				return null;
			}
			// The body is read as UTF-8 when the response names no charset. A JSON array or any
			// other non-object body makes the constructor throw, and the method then returns null.
			return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		} catch (Exception e) {
			Logs.d(tag, e);
			return null;
		} finally {
			// Runs after every return as well, so each call releases its connections.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
