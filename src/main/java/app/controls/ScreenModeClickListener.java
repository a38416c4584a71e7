package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Advances to the next effect mode and applies the current brightness again.
 */
public class ScreenModeClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the effect
	 * button widget.
	 *
	 * @param _activity
	 */
	public ScreenModeClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * effectMode wraps from 4 back to 0. The current seek bar progress is applied again before the
	 * layout is updated, so the new mode takes effect.
	 */
	@Override
	public void onClick(View v)
	{
		activity.effectMode++;
		activity.effectMode = activity.effectMode % 5;
		activity.setBrightness(activity.seekBar.getProgress());
		activity.updateScreenLayout();
	}
}
