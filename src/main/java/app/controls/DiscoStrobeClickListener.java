/*
 * Logs a "DiscoStrobe" button click, then asks the owning MainActivity to launch its "Disco"
 * feature.
 */
package app.controls;

import android.view.View;

import app.feedback.BaseActivity;

public class DiscoStrobeClickListener implements View.OnClickListener
{
  public final MainActivity owner;

  public DiscoStrobeClickListener( MainActivity activity )
  {
    super();
    owner = activity;
  }

  @Override
  public void onClick( View v )
  {
    BaseActivity.tracker.logFeature( "Click", "Button", "DiscoStrobe" );

    owner.launchFeature( "Disco" );
  }

}
