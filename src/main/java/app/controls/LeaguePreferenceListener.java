/*
 * When the league preference changes, shows the chosen value as its summary and rebuilds the team
 * list from it; changes to other keys are accepted without further action.
 */
package app.controls;

import android.preference.ListPreference;
import android.preference.Preference;

import com.torrelix.fanlight.FansSettingsActivity;

/**
 * Dynamically updates the list of teams when the league is changed.
 */
public class LeaguePreferenceListener implements Preference.OnPreferenceChangeListener
{
	public final FansSettingsActivity settings;

	public LeaguePreferenceListener(FansSettingsActivity _settings)
	{
		settings = _settings;
	}


	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// The cast assumes the preference hands its value over as a String.
		String stringValue = (String) newValue;
		if( preference.getKey().equals("pref_league") )
		{
			ListPreference listPreference = (ListPreference) preference;
			int prefIndex = listPreference.findIndexOfValue(stringValue);
			CharSequence entryValues[] = listPreference.getEntryValues();
			// The summary shows the entry value looked up by index, not the entry label.
			CharSequence selectedValue = entryValues[prefIndex];
			listPreference.setSummary(selectedValue);

			settings.updateTeamEntries(selectedValue.toString());
		}

		// Returning true lets the preference store the new value.
		return true;
	}
}
