/*
 * Returns the bubble seek bar's section label array unchanged, so the bar keeps its own labels.
 */
package app.controls;

import android.util.SparseArray;

import com.xw.repo.BubbleSeekBar;

/**
 * Ignore bubble seek bar changes
 */
public class BubbleSeekBarNoOpListener implements BubbleSeekBar.CustomSectionTextArray
{
	/**
	 * The activity argument is not stored.
	 */
	public BubbleSeekBarNoOpListener(MainActivity strobe) {}

	@Override
	public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array)
	{
		return array;
	}
}
