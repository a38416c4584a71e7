package app.controls;

import android.view.View;

import com.torrelix.fanlight.FanlightActivity;

/**
 * Listens for clicks on the flashing button widget. Flashing is started or
 * stopped.
 */
public class FlipToggleClickListener implements View.OnClickListener
{
	public final FanlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the flashing
	 * button widget.
	 *
	 * @param _activity
	 */
	public FlipToggleClickListener(FanlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Toggles flashing on or off, if a flash controller exists.
	 */
	@Override
	public void onClick(View v)
	{
		if (activity.vibrateEnabled)
			activity.vibrationHelper.vibrate();

		// Vibration happens even when there is no flash controller. In that case flashEnabled is
		// left unchanged.
		if( activity.flashController == null )
			return;

		activity.flashEnabled = !activity.flashEnabled;
		if (activity.flashEnabled)
			activity.startFlashing();
		else
			activity.stopFlashing();
	}
}
