package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Listens for clicks on the "Finish" button widget and closes the
 * activity.
 */
public class FinishClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the "Finish"
	 * button widget.
	 *
	 * @param _activity
	 */
	public FinishClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Closes the activity; nothing is saved first.
	 */
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
