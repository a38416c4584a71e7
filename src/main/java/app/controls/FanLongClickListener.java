package app.controls;

import android.view.View;

/**
 * Long press opens the compass with argument 1 and consumes the event.
 */
public class FanLongClickListener implements View.OnLongClickListener
{
  public final MainActivity owner;

  public FanLongClickListener( MainActivity activity )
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
