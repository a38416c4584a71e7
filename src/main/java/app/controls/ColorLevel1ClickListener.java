package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Listens for clicks on the color level 1 button
 * widget.
 */
public class ColorLevel1ClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the color level 1
	 * button widget.
	 *
	 * @param _activity
	 */
	public ColorLevel1ClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	@Override
	public void onClick(View v)
	{
		// Applies color level 1 to the activity through the static helper, with no other state
		// change.
		ScreenlightActivity.setColorLevel(activity, 1);
	}
}
