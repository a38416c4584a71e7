package app.controls;

import android.content.SharedPreferences;
import android.view.View;

import app.ads.PrefsHelper;
import app.feedback.BaseActivity;

/**
 * Listens for clicks on the "StrobeMax" button widget. Sets the strobe bar
 * to its maximum and starts the strobe.
 */
public class StrobeMaxClickListener implements View.OnClickListener
{
	public final MainActivity strobe;

	/**
	 * Create a new OnClickListener to listen for clicks on the "StrobeMax"
	 * button widget.
	 *
	 * @param _strobe
	 */
	public StrobeMaxClickListener(MainActivity _strobe)
	{
		strobe = _strobe;
	}


	/**
	 * The bar is set to 10 and saved before the torch check, so it stays at 10 even if the strobe
	 * cannot start. Otherwise lockState becomes 0 and lightState 1 before the thread restarts.
	 * Clicks while switchBusy is set are ignored.
	 */
	@Override
	public void onClick(View v)
	{
		// Analytics
		BaseActivity.tracker.logFeature("Click", "Button", "StrobeMax");

		// if click is busy, ignore
		if( strobe.switchBusy )
			return;

		// disable button, prevent new clicks
		strobe.switchBusy = true;

		// set the strobe bar to its maximum and save it
		strobe.strobeSeekBar.setProgress(10);
		PrefsHelper prefs = BaseActivity.prefs;
		SharedPreferences.Editor editor = prefs.editor;
		if( editor != null ) {
			editor.putInt("strobe_frequency_bar", 10);
			prefs.editor.commit();
		}

		if( !strobe.torchAccessible || !strobe.hasCameraPermission() )
		{
			strobe.resetLightPrefs();

			// enable button, allow more clicks
			strobe.switchBusy = false;

			// refresh screen
			strobe.refreshControls();
			return;
		}

		// set the toggle to strobe on
		strobe.lockState = 0;
		strobe.lightState = 1;

		strobe.startStrobeThread();

		// refresh screen
		strobe.refreshControls();

		// enable button, allow more clicks
		strobe.switchBusy = false;
	}
}
