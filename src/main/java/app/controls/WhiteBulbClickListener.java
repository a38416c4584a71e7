package app.controls;

import android.view.View;

import app.feedback.BaseActivity;

/**
 * Listens for clicks on the "WhiteBulb" button widget and launches that
 * feature.
 */
public class WhiteBulbClickListener implements View.OnClickListener
{
	public final MainActivity strobe;

	/**
	 * Create a new OnClickListener to listen for clicks on the "WhiteBulb"
	 * button widget.
	 *
	 * @param _strobe
	 */
	public WhiteBulbClickListener(MainActivity _strobe)
	{
		strobe = _strobe;
	}


	@Override
	public void onClick(View v)
	{
		// Analytics
		BaseActivity.tracker.logFeature("Click", "Button", "WhiteBulb");

		// Sends the analytics event before launching, without checking switchBusy.
		strobe.launchFeature("WhiteBulb");

	}
}
