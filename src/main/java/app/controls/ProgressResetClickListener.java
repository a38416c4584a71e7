package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Sets the screen brightness seek bar to zero.
 */
public class ProgressResetClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener that sets the brightness seek bar
	 * to zero.
	 *
	 * @param _activity
	 */
	public ProgressResetClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	@Override
	public void onClick(View v)
	{
		// This triggers onProgressChanged on the bar's listener, so the brightness updates too.
		activity.seekBar.setProgress(0);
	}
}
