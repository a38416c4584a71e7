/*
 * Turns the light on from the main switch. It acts on any touch event, including down, move and
 * up, but only while lightState is 0 and no switch is in progress. In that case it logs the click,
 * turns the light on and vibrates if enabled.
 */
package app.controls;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.feedback.BaseActivity;

public class MainSwitchTouchListener implements View.OnTouchListener
{
  public final MainActivity owner;

  public MainSwitchTouchListener( MainActivity activity )
  {
    super();
    owner = activity;
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouch( View v, MotionEvent event )
  {
    // A rejected event returns false, so the touch is left to the view's own handling.
    if (owner.lightState != 0) return false;

    // ignore touches while the light is switching

    if (owner.switchBusy) return false;

    BaseActivity.tracker.logFeature( "Click", "Button", "MainSwitch" );

    owner.toggleLight( true );    // on

    // give some tactile feedback

    if (owner.vibrateEnabled)
    {
      owner.vibrationHelper.vibrate();
    }

    // Returning true consumes the touch event.
    return true;
  }
}
