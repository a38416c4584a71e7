package app.controls;

import android.content.SharedPreferences;
import android.view.View;

import app.ads.PrefsHelper;
import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Listens for clicks on the screen flash button widget. Toggles the saved
 * screen flash value between 0 and 1 and applies it.
 */
public class FlashToggleClickListener implements View.OnClickListener
{
	public final ScreenlightActivity activity;

	/**
	 * Create a new OnClickListener to listen for clicks on the screen flash
	 * button widget.
	 *
	 * @param _activity
	 */
	public FlashToggleClickListener(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * Does nothing unless screen flash is enabled. A missing value reads as 0, so the first click
	 * stores 1.
	 */
	@Override
	public void onClick(View v)
	{
		if( !activity.screenFlashEnabled )
			return;

		// toggle screen flash value
		int screenFlashVal = activity.prefs.getIntOrDefault("gui_screen_flash_val", 0);

		// The screen flash is updated in both branches, even when no editor exists and nothing was
		// saved.
		if( screenFlashVal == 0 ) {
			PrefsHelper prefs = activity.prefs;
			SharedPreferences.Editor editor = prefs.editor;
			if( editor != null ) {
				editor.putInt("gui_screen_flash_val", 1);
				prefs.editor.commit();
			}
			activity.updateScreenFlash();
		}else {
			PrefsHelper prefs = activity.prefs;
			SharedPreferences.Editor editor = prefs.editor;
			if( editor != null ) {
				editor.putInt("gui_screen_flash_val", 0);
				prefs.editor.commit();
			}
			activity.updateScreenFlash();
		}
	}
}
