/*
 * Shows the fan settings screen and keeps the team list in step with the chosen league. onCreate
 * loads the preference layout, wires the exit link and attaches a LeaguePreferenceListener to the
 * league list. onStart runs each time the screen becomes visible: it reads the stored league,
 * refills the team choices through updateTeamEntries and shows the stored team as the summary.
 */
package com.torrelix.fanlight;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.teamcolors.AppUtils;
import app.controls.LeaguePreferenceListener;
import app.ads.PrefsHelper;

/**
 * Settings screen for choosing the league, team and effect.
 */
public class FansSettingsActivity extends PreferenceActivity {

	public static final int NONE = 0;

	// Fills the team list with the teams of the given league
	public final void updateTeamEntries(String leagueId) {
		// Returns quietly when the layout has no team list, so calling this before the preferences
		// are loaded does nothing.
		final ListPreference teamPreference = (ListPreference) findPreference("pref_team");
		if (teamPreference == null) {
			return;
		}

		// Matches the league label exactly and case-sensitively, and a null leagueId throws
		// NullPointerException here. Each case uses one array for both entries and values, so the
		// stored team is the same text the user sees; for example, "NBA (USA)" stores a name taken
		// from teams_nba.
		switch(leagueId) {
			// North America
			case "MLB (USA)":
				teamPreference.setEntries(R.array.teams_mlb);
				teamPreference.setEntryValues(R.array.teams_mlb);
				break;
			case "NBA (USA)":
				teamPreference.setEntries(R.array.teams_nba);
				teamPreference.setEntryValues(R.array.teams_nba);
				break;
			case "NFL (USA)":
				teamPreference.setEntries(R.array.teams_nfl);
				teamPreference.setEntryValues(R.array.teams_nfl);
				break;
			case "NHL (USA)":
				teamPreference.setEntries(R.array.teams_nhl);
				teamPreference.setEntryValues(R.array.teams_nhl);
				break;
			case "MLS (USA)":
				teamPreference.setEntries(R.array.teams_mls);
				teamPreference.setEntryValues(R.array.teams_mls);
				break;
			// Latin America
			case "S\u00e9rie A (Brazil)":
				teamPreference.setEntries(R.array.teams_brazil_fc);
				teamPreference.setEntryValues(R.array.teams_brazil_fc);
				break;
			case "Superliga (Argentina)":
				teamPreference.setEntries(R.array.teams_argentina_fc);
				teamPreference.setEntryValues(R.array.teams_argentina_fc);
				break;
			case "Liga MX (Mexico)":
				teamPreference.setEntries(R.array.teams_mexico_fc);
				teamPreference.setEntryValues(R.array.teams_mexico_fc);
				break;
			// EUROPE
			case "Premier League (England)":
				teamPreference.setEntries(R.array.teams_premier);
				teamPreference.setEntryValues(R.array.teams_premier);
				break;
			case "Serie A (Italy)":
				teamPreference.setEntries(R.array.teams_seriaa);
				teamPreference.setEntryValues(R.array.teams_seriaa);
				break;
			case "LaLiga (Spain)":
				teamPreference.setEntries(R.array.teams_laliga);
				teamPreference.setEntryValues(R.array.teams_laliga);
				break;
			case "Bundesliga (Germany)":
				teamPreference.setEntries(R.array.teams_bundesliga);
				teamPreference.setEntryValues(R.array.teams_bundesliga);
				break;
			case "Ligue 1 (France)":
				teamPreference.setEntries(R.array.teams_ligue1);
				teamPreference.setEntryValues(R.array.teams_ligue1);
				break;
			case "Premier League (Russia)":
				teamPreference.setEntries(R.array.teams_russia_fc);
				teamPreference.setEntryValues(R.array.teams_russia_fc);
				break;
			case "Primeira Liga (Portugal)":
				teamPreference.setEntries(R.array.teams_portugal_fc);
				teamPreference.setEntryValues(R.array.teams_portugal_fc);
				break;
			case "S\u00fcper Lig (Turkey)":
				teamPreference.setEntries(R.array.teams_turkey_fc);
				teamPreference.setEntryValues(R.array.teams_turkey_fc);
				break;
			case "Eredivisie (Netherlands)":
				teamPreference.setEntries(R.array.teams_holland_fc);
				teamPreference.setEntryValues(R.array.teams_holland_fc);
				break;
			// EUROPE COMPETITIONS
			case "Champions League":
				teamPreference.setEntries(R.array.teams_champions_fc);
				teamPreference.setEntryValues(R.array.teams_champions_fc);
				break;
			case "Euroleague (Europe)":
				teamPreference.setEntries(R.array.teams_euroleague_bc);
				teamPreference.setEntryValues(R.array.teams_euroleague_bc);
				break;
			// SOUTH ASIA
			case "Indian Leagues (India)":
				teamPreference.setEntries(R.array.teams_india_cfc);
				teamPreference.setEntryValues(R.array.teams_india_cfc);
				break;
			// Any label not listed, including an empty string, falls back to the national teams.
			default: // For other leagues use the national teams
				teamPreference.setEntries(R.array.teams_national);
				teamPreference.setEntryValues(R.array.teams_national);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findPreference call, since those return null until the layout is
		// loaded.
		addPreferencesFromResource(R.xml.preferences_fans);

		PrefsHelper.setListSummary(this, "pref_team");
		PrefsHelper.setListSummary(this, "pref_effect");

		AppUtils.setLocale(this,  "en");
		// Setup exit link
		final Preference exitPref = getPreferenceManager().findPreference("exitlink");
		if (exitPref != null) {
			// Returning true marks the click as handled, so tapping the exit entry simply closes
			// this screen.
			exitPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(final Preference preference) { finish(); return true; }
			});
		}

		final ListPreference leaguePreference = (ListPreference)findPreference("pref_league");

		if (leaguePreference != null) {
			// The summary shows the current league value, which is null until a league has been
			// stored, leaving the summary empty.
			leaguePreference.setSummary(leaguePreference.getValue());

			// League changes are handed to a LeaguePreferenceListener that is given this activity.
			leaguePreference.setOnPreferenceChangeListener(new LeaguePreferenceListener(this));
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Requires pref_league and pref_team to exist in the loaded layout and a league value to
		// be stored, since updateTeamEntries cannot take null.
		String leagueString = ((ListPreference)findPreference("pref_league")).getValue();
		// The list is refilled on every start, so returning to the screen shows the teams of
		// whichever league is stored now.
		updateTeamEntries(leagueString);
		ListPreference teamPreference = (ListPreference)findPreference("pref_team");
		// The summary shows the stored team name because each team's entry and value are the same
		// text.
		teamPreference.setSummary(teamPreference.getValue());
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
