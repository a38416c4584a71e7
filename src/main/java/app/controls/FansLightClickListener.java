/*
 * Logs a "FansLight" button click, then asks the owning MainActivity to launch the feature of the
 * same name.
 */
package app.controls;

import android.view.View;

import app.feedback.BaseActivity;

public class FansLightClickListener implements View.OnClickListener
{
  public final MainActivity owner;

  public FansLightClickListener( MainActivity activity )
  {
    super();
    owner = activity;
  }

  @Override
  public void onClick( View v )
  {
    BaseActivity.tracker.logFeature( "Click", "Button", "FansLight" );

    owner.launchFeature( "FansLight" );
  }

}
