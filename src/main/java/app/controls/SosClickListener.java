package app.controls;

import android.content.SharedPreferences;
import android.view.View;

import app.ads.PrefsHelper;
import app.feedback.BaseActivity;
import app.teamcolors.AppUtils;

/**
 * Listens for clicks on the "SOS" button widget. Sets the strobe to its
 * lowest frequency setting and starts the SOS mode.
 */
public class SosClickListener implements View.OnClickListener
{
	public final MainActivity strobe;

	/**
	 * Create a new OnClickListener to listen for clicks on the "SOS"
	 * button widget.
	 *
	 * @param _strobe
	 */
	public SosClickListener(MainActivity _strobe)
	{
		strobe = _strobe;
	}


	/**
	 * The bar is reset to 0 and saved before the torch check, so it stays at 0 even if the strobe
	 * cannot start. Clicks while switchBusy is set are ignored.
	 */
	@Override
	public void onClick(View v)
	{
		// Analytics
		BaseActivity.tracker.logFeature("Click", "Button", "SOS");

		// if click is busy, ignore
		if( strobe.switchBusy )
			return;

		// disable button, prevent new clicks
		strobe.switchBusy = true;

		// reset the strobe bar and save it
		strobe.strobeSeekBar.setProgress(0);
		PrefsHelper prefs = BaseActivity.prefs;
		SharedPreferences.Editor editor = prefs.editor;
		if( editor != null ) {
			editor.putInt("strobe_frequency_bar", 0);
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

		// launch the strobe
		strobe.lockState = 0;
		strobe.lightState = 1;

		// update button state
		strobe.updateSosButton(1);

		strobe.startStrobeThread();

		// refresh screen
		strobe.refreshControls();

		// notify user that SOS mode started
		AppUtils.showToast(strobe,
				"SOS - Save Our Souls", false, 0, 0);

		// enable button, allow more clicks
		strobe.switchBusy = false;
	}
}
