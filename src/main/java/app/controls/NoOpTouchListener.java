package app.controls;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * No Operation Touch Listener class. When added to a widget, it does not
 * handle any touch events received by that widget.
 */
public class NoOpTouchListener implements View.OnTouchListener
{
	/**
	 * The activity argument is not kept.
	 */
	public NoOpTouchListener(MainActivity strobe) {}


	/**
	 * Does not handle touch events.
	 *
	 * @param v
	 *        The widget that was touched.
	 * @param event
	 *        The details of the touch event.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// do nothing, leave the event unhandled
		return false;
	}
}
