package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Listens for clicks on the flash level 5 button
 * widget.
 */
public class FlashLevel5ClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the flash level 5
	 * button widget.
	 *
	 * @param _activity
	 */
	public FlashLevel5ClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Applies flash level 5 to the activity through the static helper, with no other state change.
	 */
	@Override
	public void onClick(View v)
	{
		ScreenlightActivity.setFlashLevel(activity, 5);
	}
}
