package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Sets the screen brightness seek bar to 100.
 */
public class ProgressMaxClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener that sets the brightness seek bar
	 * to 100.
	 *
	 * @param _activity
	 */
	public ProgressMaxClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	@Override
	public void onClick(View v)
	{
		// Sets 100 even if the bar's maximum is lower. It also triggers onProgressChanged.
		activity.seekBar.setProgress(100);
	}
}
