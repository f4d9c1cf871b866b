/*
 * Settings screen built from the preferences XML resource; its values are kept in the default
 * shared preferences.
 */
package com.video.whatsapp.preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import video.whatsapp.forfree.R;

/**
 * The switches "play_videos_inside_app" and "share_only_using_whatsapp", read by Utils.
 */
public class Preferences extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// addPreferencesFromResource is deprecated, hence the warning suppression.
		addPreferencesFromResource(R.xml.preferences);
	}
}
