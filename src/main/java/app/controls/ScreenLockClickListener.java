package app.controls;

import android.view.View;

import app.feedback.BaseActivity;
import app.teamcolors.AppUtils;

/**
 * Listens for clicks on the "ScreenLock" button widget and toggles the
 * lock state.
 */
public class ScreenLockClickListener implements View.OnClickListener
{
	public final MainActivity strobe;

	/**
	 * Create a new OnClickListener to listen for clicks on the "ScreenLock"
	 * button widget.
	 *
	 * @param _strobe
	 */
	public ScreenLockClickListener(MainActivity _strobe)
	{
		strobe = _strobe;
	}


	/**
	 * Ignores a click while switchBusy is set. If the torch is not accessible or camera permission
	 * is missing, it resets the light prefs and refreshes instead of flipping the lock. Every
	 * return path clears switchBusy again.
	 */
	@Override
	public void onClick(View v)
	{
		// Analytics
		BaseActivity.tracker.logFeature("Click", "Button", "ScreenLock");

		// if click is busy, ignore
		if( strobe.switchBusy )
			return;

		// disable button, prevent new clicks
		strobe.switchBusy = true;

		if( !strobe.torchAccessible || !strobe.hasCameraPermission() )
		{
			strobe.resetLightPrefs();

			// enable button, allow more clicks
			strobe.switchBusy = false;

			// refresh screen
			strobe.refreshControls();
			return;
		}

		// flip current lock state
		if( strobe.lockState == 0 )
			strobe.lockState = 1;
		else
			strobe.lockState = 0;

		// The strobe thread is restarted after lockState is flipped, so it runs with the new lock
		// state.
		strobe.startStrobeThread();

		// refresh screen
		strobe.refreshControls();

		if( strobe.lockState == 0 )
		{
			// notify user of the new lock state
			AppUtils.showToast(strobe,
					"Unlocked", false, 0, 0);
		}
		else
		{
			// notify user of the new lock state
			AppUtils.showToast(strobe,
					"Locked", false, 0, 0);
		}

		// enable button, allow more clicks
		strobe.switchBusy = false;
	}
}
