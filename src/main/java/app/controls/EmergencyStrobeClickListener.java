/*
 * Logs an "EmergencyStrobe" button click, then asks the owning MainActivity to launch its
 * "Emergency" feature; the view that was clicked is not used.
 */
package app.controls;

import android.view.View;

import app.feedback.BaseActivity;

public class EmergencyStrobeClickListener implements View.OnClickListener
{
  public final MainActivity owner;

  public EmergencyStrobeClickListener( MainActivity activity )
  {
    super();
    owner = activity;
  }

  @Override
  public void onClick( View v )
  {
    BaseActivity.tracker.logFeature( "Click", "Button", "EmergencyStrobe" );

    owner.launchFeature( "Emergency" );
  }

}
