package app.feedback;

import android.content.Context;

import app.ads.PrefsHelper;

/**
 * Simple class to check for existence of shared preferences by unique types.
 *
 * It requires that all preference values that you want to check for be suffixed 
 * with a "_type" string.
 *
 * Usage: Pass in unique preference key into "hasType" method.
 */
public class PrefTypeChecker {

    public PrefsHelper prefs;


    public PrefTypeChecker(final Context context, final PrefsHelper prefs) {
	this.prefs = prefs;
    }

    /** Input the unique preference key name into this
	function to see if it exists, along with a
	companion type string.

	@param key the base unique id string of the preference item
      */
    public boolean hasType(final String key) {
	if (prefs == null) return false;
	// Only the key with "_type" appended is checked, never the base key itself.
	if (prefs.contains(key + "_type")) {
	    return true;
	}
	return false;
    }

}
