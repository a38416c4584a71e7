package app.controls;

import android.view.ViewTreeObserver;

import app.feedback.BaseActivity;

/**
 * Listens for changes to the layout of the main screen and updates the
 * dark frame. It is shown only if the torch is accessible, the light is on
 * and darkening is enabled in the preferences.
 */
public class DarkeningLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final MainActivity strobe;

	/**
	 * Create a new GlobalLayout listener to watch for layout changes on the
	 * main screen.
	 *
	 * @param _strobe
	 */
	public DarkeningLayoutListener(MainActivity _strobe)
	{
		strobe = _strobe;
	}


	/**
	 * Updates the dark frame after a layout change.
	 */
	@Override
	public void onGlobalLayout()
	{
		// The frame is on (1) only when the torch is accessible, lightState is 1 and
		// pref_darkening is true. A missing preference counts as false.
		int is_on = 0;
		if( !strobe.torchAccessible || strobe.lightState != 1 || !BaseActivity.prefs.getBoolean("pref_darkening", false) ){
			is_on = 0;
		}else{
			is_on = 1;
		}

		// set the colors and alphas of the dark frame
		strobe.updateDarkFrame(is_on, false);
	}
}
