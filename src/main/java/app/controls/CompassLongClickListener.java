/*
 * On a long press, calls MainActivity.showCompass with argument 1 and returns true, which marks
 * the long click as consumed.
 */
package app.controls;

import android.view.View;

public class CompassLongClickListener implements View.OnLongClickListener
{
  public final MainActivity owner;

  public CompassLongClickListener( MainActivity activity )
  {
    super();
    owner = activity;
  }

  @Override
  public boolean onLongClick( View v )
  {
    MainActivity.showCompass( owner, 1 );

    return true;
  }
}
