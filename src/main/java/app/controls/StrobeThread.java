package app.controls;

import android.os.Build;

import com.torrelix.fanlight.ScreenlightActivity;

/**
 * Flashes the light on and off for as long as this thread is the
 * activity's strobe thread, then turns the flash off.
 */
public class StrobeThread extends Thread
{
	public final ScreenlightActivity activity;

	public StrobeThread(ScreenlightActivity _activity)
	{
		activity = _activity;
	}


	/**
	 * The loop runs while this thread is the activity's strobeThread. Replacing that field ends it
	 * after the current sleep.
	 */
	@Override
	public void run()
	{
		int phoneVersion = Build.VERSION.SDK_INT;
		try
		{
			Thread t = Thread.currentThread();

			if( activity.flashController != null ) {
				// the flash controller is only used on Android M and up
				if( phoneVersion >= 23 ) {
					while( activity.strobeThread == t ) {
						activity.flashController.turnTorchOn();
						sleep(1, 0);
						activity.flashController.turnTorchOff();
						sleep(activity.strobePeriod);
					}
				}
			}else if( activity.cameraController != null ) {
				while( activity.strobeThread == t ) {
					// The camera pulse stays on for 30 ms between sleeps, while the torch pulse
					// lasts 1 ms.
					activity.cameraController.setFlashMode(32);
					sleep(30, 0);
					activity.cameraController.setFlashMode(2);
					sleep(activity.strobePeriod);
				}
			}
		}
		catch( InterruptedException e )
		{
			// After an interrupt the flash is turned off here and again below, so the off step
			// runs twice.
			e.printStackTrace();
			if( activity.cameraController != null )
				activity.cameraController.applyFlashMode(2);
			else if( activity.flashController != null ){
				if( phoneVersion >= 23 )
					activity.flashController.turnTorchOff();
			}
		}

		// turn flash off
		if( activity.flashController != null ){
			if( phoneVersion >= 23 )
				activity.flashController.turnTorchOff();
		}else if( activity.cameraController != null )
			activity.cameraController.applyFlashMode(2);
	}
}
