/*
 * Handles a tap by logging a "Compass" button click through BaseActivity.tracker, then calling
 * MainActivity.showCompass with argument 0.
 */
package app.controls;

import android.view.View;

import app.feedback.BaseActivity;

public class CompassClickListener implements View.OnClickListener
{
  public final MainActivity owner;

  public CompassClickListener( MainActivity activity )
  {
    super();
    this.owner = activity;
  }

  @Override
  public void onClick( View v )
  {
    BaseActivity.tracker.logFeature( "Click", "Button", "Compass" );

    MainActivity.showCompass( owner, 0 );
  }
}
