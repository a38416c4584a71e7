/*
 * Forwards every click on its view to the activity's showTeamDialog with true; the clicked view is
 * ignored.
 */
package app.controls;

import android.view.View;

import com.torrelix.fanlight.FanlightActivity;

/**
 * Opens the team dialog with the argument true.
 */
public class TeamClickListener implements View.OnClickListener
{
  public final FanlightActivity activity;
  
  public TeamClickListener( FanlightActivity activity )
  {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onClick( View v )
  {
    activity.showTeamDialog( true );
  }
}
