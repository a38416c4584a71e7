/*
 * Gives a short haptic tick when the device has a vibrator. Android Q and later use a predefined
 * click, and O through P use a 30 ms one-shot at default amplitude. That path falls back to the
 * plain 30 ms call if the effect is null or throws NullPointerException, and releases before O use
 * the plain call directly.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

@SuppressLint("MissingPermission")
public class VibrationHelper 
{
	public Vibrator vibrator;
	public boolean hasVibrator = false;
	
	public void vibrate()
	{
		if (!hasVibrator) return;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			vibrator.vibrate(VibrationEffect.createPredefined(
					VibrationEffect.EFFECT_CLICK));
		else if (hasVibrator)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{ VibrationEffect ve = VibrationEffect.createOneShot(30, 
					VibrationEffect.DEFAULT_AMPLITUDE);
				
				if (ve == null) vibrator.vibrate(30); else {
					try { vibrator.vibrate(ve); } catch (NullPointerException ex)
					{ vibrator.vibrate(30); } } }
			
			else vibrator.vibrate(30); } }
	
	public VibrationHelper(Context context)
	{
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		// hasVibrator stays false when the service is unavailable, which makes vibrate do nothing.
		if (vibrator == null) return;
	
		hasVibrator = vibrator.hasVibrator();
	}
}
