package app.controls;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.ads.PrefsHelper;
import com.torrelix.fanlight.FanlightActivity;

/**
 * Listens for clicks on the effect button widget. Advances to the next
 * effect mode and saves it.
 */
public class EffectCycleClickListener implements View.OnClickListener
{
	public final FanlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the effect
	 * button widget.
	 *
	 * @param _activity
	 */
	public EffectCycleClickListener(FanlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Vibrates first when enabled. Then effectMode steps through 0 to 4 and wraps, so 4 becomes 0.
	 */
	@Override
	public void onClick(View v)
	{
		if (activity.vibrateEnabled)
			activity.vibrationHelper.vibrate();

		// advance to next animation/effect mode
		activity.effectMode++;

		// wrap index value around
		activity.effectMode = activity.effectMode % 5;

		// save the effect to memory
		PrefsHelper prefs = activity.prefs;
		String value = Integer.toString(activity.effectMode);
		// Nothing is saved when the helper has no editor, although the editor actually used comes
		// from the default shared preferences. The effect is stored as a string.
		if (prefs.editor != null) {
			SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefs.context);
			if (defaultSharedPreferences != null) {
				SharedPreferences.Editor editor = defaultSharedPreferences.edit();
				if (editor != null) {
					editor.putString("pref_effect", value);
					editor.commit();
				}
			}
		}

		// update UI for the new effect
		activity.loadTeamColors();
		// loadTeamColors runs before the visibility update, so the layout uses the new effect's
		// colors.
		activity.updateLayoutVisibility();
	}
}
