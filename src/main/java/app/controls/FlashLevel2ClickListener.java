package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Listens for clicks on the flash level 2 button
 * widget.
 */
public class FlashLevel2ClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the flash level 2
	 * button widget.
	 *
	 * @param _activity
	 */
	public FlashLevel2ClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Applies flash level 2 to the activity through the static helper, with no other state change.
	 */
	@Override
	public void onClick(View v)
	{
		ScreenlightActivity.setFlashLevel(activity, 2);
	}
}
