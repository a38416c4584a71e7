/*
 * Each click calls ScreenlightActivity.applyMode with the stored activity and mode 4; the view
 * that was clicked is ignored.
 */
package app.controls;

import android.view.View;

import com.torrelix.fanlight.ScreenlightActivity;

public class ScreenlightClickListener implements View.OnClickListener
{
  public final ScreenlightActivity activity;

  public ScreenlightClickListener( ScreenlightActivity activity )
  {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick( View v )
  {
    ScreenlightActivity.applyMode( activity, 4 );
  }

}
