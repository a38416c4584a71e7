/*
 * Reads and writes app settings. Every getter looks first in a private file named after the
 * package plus ".app_prefs", and falls back to the default shared preferences when the key is
 * absent there. Writes go only to the private file through one shared editor, committed at once.
 * The constructor needs an Activity as context, optionally tracks the first startup overall and
 * per version, and records an install time once.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;



@SuppressLint("CommitPrefEdits")
public class PrefsHelper 
{
	public final Context context;
	public final SharedPreferences prefs;
	public final SharedPreferences.Editor editor;
	public boolean firstStartup = false;
	public boolean firstVersionStartup = false;
	
	/**
	 * Shows the selected entry as the summary now and after each change; the listener returns
	 * true, so the new value is always stored.
	 */
	public static void setListSummary(
			final PreferenceActivity act,  final String key)
	{
		ListPreference lp = (ListPreference) act.findPreference(key);
		if(lp == null) return;
		
		lp.setSummary(lp.getEntry());
		lp.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener()
		{
			@Override
			public boolean onPreferenceChange(
					Preference pref, Object newVal) {
			
				String val = (String) newVal;
				if(!pref.getKey().equals(key)) return true;
				ListPreference lp = ((ListPreference) pref);
				lp.setSummary(lp.getEntries()[lp.findIndexOfValue(val)]);
				return true;
			}
		});
	}

	/**
	 * A key in the private file wins even if the default file also holds it; def is returned only
	 * when neither file has the key.
	 */
	public boolean getBoolean(String name, boolean def)
	{
		SharedPreferences prefs = null;

		prefs = this.prefs;
		if (prefs != null && prefs.contains(name)) return prefs.getBoolean(name, def);

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs == null) return def;

		if (prefs.contains(name)) return prefs.getBoolean(name, def);

		return def;
	}
	
	public int getInt(String name)
	{ return getIntOrDefault(name, 0); }
	
	public int getIntOrDefault(String name, int def)
	{
		SharedPreferences prefs = null;
		
		prefs = this.prefs;
		if (prefs != null && prefs.contains(name)) return prefs.getInt(name, def);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs == null) return def;
			
		if (prefs.contains(name)) return prefs.getInt(name, def);

		return def;
	}
	
	public long getLong(String name, long defValue)
	{
		SharedPreferences prefs = null;

		prefs = this.prefs;
		if (prefs != null && prefs.contains(name)) return prefs.getLong(name, defValue);

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs == null) return defValue;

		if (prefs.contains(name)) return prefs.getLong(name, defValue);

		return defValue;
	}		public String getString(String name, String def)
	{		SharedPreferences prefs = null;
		
		prefs = this.prefs;
		if (prefs != null && prefs.contains(name)) return prefs.getString(name, def);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs == null) return def;
			
		if (prefs.contains(name)) return prefs.getString(name, def);
		
		return def;
	}
	
	public boolean contains(String name)
	{		SharedPreferences prefs = null;
		
		prefs = this.prefs;
		if (prefs != null && prefs.contains(name)) return true;
		
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs == null) return false;
			
		if (prefs.contains(name)) return true;
		
		return false;
	}
	
	public void putInt(String name, int value)
	{ if (editor == null) return;
				
		editor.putInt(name, value);
		editor.commit();
	}
	
	/**
	 * contains checks both files, so a key present only in the default preferences also blocks the
	 * write.
	 */
	public void putIntIfAbsent(String name, int def)
	{		if (editor == null) return;
		if (contains(name)) return;
		
		editor.putInt(name, def);
		editor.commit();
	}	
	
	public void putLongIfAbsent(String name, long def)
	{
		if (editor == null) return;
		if (contains(name)) return;

		editor.putLong(name, def);
		editor.commit();
	}
	
	public PrefsHelper(Context context, boolean flagFirsts)
	{
		int startCount, lastVersion, startCountV;
		
		prefs = context.getSharedPreferences(
				context.getPackageName()+".app_prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
		
		this.context = context;

		// The cast requires context to be an Activity; any other Context throws ClassCastException
		// here.
		float brightness = (
				((Activity)context).getWindow().getAttributes().screenBrightness);

		if (flagFirsts)
		{
			// general_startups is written only when the computed count is 1. A fresh install reads
			// 0, sets firstStartup and stores 1, and every later start reads 1 and computes 2.
			startCount = getIntOrDefault("general_startups", 0) + 1;
			if (startCount == 1) 
			{ 	firstStartup = true; 	
				if (editor != null)
				{ 	editor.putInt("general_startups", 1); 
					editor.commit(); 		} }

			lastVersion = getIntOrDefault("general_last_version", 0);
			// When the stored version is lower than the current code, e.g. 5 against 6, the new
			// code is stored and the version startup count is reset to 0. The next step then
			// computes 1 and sets firstVersionStartup.
			if (lastVersion < AppUtils.getVersionCode(context))
			{	lastVersion = AppUtils.getVersionCode(context);
				if (editor != null) { 
					editor.putInt("general_last_version", lastVersion); 
					editor.commit(); 	}
				
				if (editor != null) { 
					editor.putInt("general_version_startups", 0); 
					editor.commit(); } }

			startCountV = getIntOrDefault("general_version_startups", 0) + 1;
			if (startCountV == 1) 
			{ firstVersionStartup = true; if (editor != null)
				{ editor.putInt("general_version_startups", startCountV); 
					editor.commit(); } }
		}

		// Runs whether or not flagFirsts is set; the time is stored only while neither file holds
		// the key.
		putLongIfAbsent("general_first_install_time", 
				app.teamcolors.AppUtils.currentUtcMillis());
	}		}
