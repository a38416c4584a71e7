package app.controls;

import android.content.SharedPreferences;

import app.ads.PrefsHelper;
import app.feedback.BaseActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Gestures on the strobe frequency seek bar widget call this Listener object to
 * update the strobe frequency.
 */
public class StrobeSeekBarListener extends BubbleSeekBar.OnProgressChangedListenerAdapter
{
	public final MainActivity strobe;

	/**
	 * Create a new SeekBar Listener object.
	 *
	 * @param _strobe
	 */
	public StrobeSeekBarListener(MainActivity _strobe)
	{
		strobe = _strobe;
	}


	@Override
	public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean isFromUser)
	{
		// Vibrates only when the value actually changes. The frequency is ten times the bar value,
		// for example 7 gives 70.
		if( strobe.vibrateEnabled ) {

			// vibrate when the value changes
			if (strobe.strobeBar != progress){
				strobe.vibrationHelper.vibrate();
			}
		}

		// save the new value
		strobe.strobeBar = progress;

		strobe.setStrobeFrequency(strobe.strobeBar * 10);
	}


	/**
	 * Called when tracking ends. The bar value is saved only if the helper has an editor, and any
	 * running vibration is cancelled.
	 */
	@Override
	public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat, boolean isFromUser)
	{
		// save the frequency
		PrefsHelper prefs = BaseActivity.prefs;
		SharedPreferences.Editor editor = prefs.editor;
		if( editor != null ) {
			editor.putInt("strobe_frequency_bar", progress);
			prefs.editor.commit();
		}

		if( strobe.vibrateEnabled ){
			// stop the vibrator
			if( strobe.vibrationHelper.hasVibrator )
				strobe.vibrationHelper.vibrator.cancel();
		}
	}
}
