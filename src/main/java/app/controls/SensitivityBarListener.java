/*
 * Connects a BubbleSeekBar to a FanlightActivity. Each progress change updates the activity's
 * saved progress and timing, with a vibration when the value has moved. When the user lets go, any
 * ongoing vibration is cancelled and the timing is applied once more.
 */
package app.controls;

import com.torrelix.fanlight.FanlightActivity;
import com.xw.repo.BubbleSeekBar;

public class SensitivityBarListener extends BubbleSeekBar.OnProgressChangedListenerAdapter
{
  public final FanlightActivity activity;
  
  public SensitivityBarListener( FanlightActivity activity )
  {
    super();
    
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
  {
    // provide tactile feedback to the user when the progress changes
    
    if (activity.vibrateEnabled)
    {
      // Compares with the previous value before it is overwritten below, so a repeated value such
      // as 40 followed by 40 gives no vibration.
      if (activity.savedSeekProgress != progress)
      {
        activity.vibrationHelper.vibrate();
      }
    }
    
    // take note of the new progress
    
    activity.savedSeekProgress = progress;
    activity.updateTiming( progress );
  }
  
  @Override
  public void getProgressOnFinally( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
  {
    // stop any ongoing vibration

    if (activity.vibrateEnabled)
    {
      // Cancels only when the helper reports a vibrator, so the vibrator field is never used on a
      // device without one.
      if (activity.vibrationHelper.hasVibrator)
      {
        activity.vibrationHelper.vibrator.cancel();
      }
    }
    
    activity.updateTiming( progress );
  }
}
