package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Listens for clicks on the color level 2 button
 * widget.
 */
public class ColorLevel2ClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the color level 2
	 * button widget.
	 *
	 * @param _activity
	 */
	public ColorLevel2ClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	@Override
	public void onClick(View v)
	{
		// Applies color level 2 to the activity through the static helper, with no other state
		// change.
		ScreenlightActivity.setColorLevel(activity, 2);
	}
}
