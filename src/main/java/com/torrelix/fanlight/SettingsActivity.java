package com.torrelix.fanlight;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.ads.PrefsHelper;
import app.teamcolors.AppUtils;

/**
 * Settings screen for the flashlight: brightness, darkening, theme, start-up, strobe, exit and
 * vibration.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		PrefsHelper.setListSummary(this, "pref_theme");

		AppUtils.setLocale(this,  "en");
	}
}
