package app.controls;

import android.widget.SeekBar;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Gestures on the screen brightness seek bar widget call this Listener object to
 * update the screen brightness.
 */
public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new SeekBar Listener object.
	 *
	 * @param _activity
	 */
	public BrightnessSeekBarListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Dynamically updates the screen brightness.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		activity.setBrightness(progress);
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// not needed
	}


	/**
	 * Saves the brightness when the user releases the seek bar.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Uses the bar's final position at release.
		activity.saveBrightness(seekBar.getProgress());
	}
}
