package app.controls;

import android.view.View;

import com.torrelix.fanlight.FanlightActivity;
import com.torrelix.fanlight.R;
import app.teamcolors.AppUtils;

/**
 * Listens for clicks on the sound button widget. The sound is started or
 * stopped, and the button image is updated.
 */
public class SoundToggleClickListener implements View.OnClickListener
{
	public final FanlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the sound
	 * button widget.
	 *
	 * @param _activity
	 */
	public SoundToggleClickListener(FanlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Toggles the sound on or off and updates the button image.
	 */
	@Override
	public void onClick(View v)
	{
		if (activity.vibrateEnabled)
			activity.vibrationHelper.vibrate();

		// After toggling, the button shows the "off" image while sound plays, so the image offers
		// the next action.
		activity.soundOn = !activity.soundOn;
		if( activity.soundOn )
		{
			activity.playRandomSound();
		}
		else
		{
			activity.stopSound();
		}

		if( activity.soundOn )
			AppUtils.setImageResourceById(activity, R.id.butSound, R.drawable.btn_fan_sound_off);
		else
			AppUtils.setImageResourceById(activity, R.id.butSound, R.drawable.btn_fan_sound);
	}
}
