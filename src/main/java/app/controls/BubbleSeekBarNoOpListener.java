package app.controls;

import com.xw.repo.BubbleSeekBar;

/**
 * Ignore bubble seek bar changes
 */
public class BubbleSeekBarNoOpListener implements BubbleSeekBar.j
{
	/**
	 * The activity argument is not kept; the listener adds no behavior.
	 */
	public BubbleSeekBarNoOpListener(MainActivity strobe) {}
}
