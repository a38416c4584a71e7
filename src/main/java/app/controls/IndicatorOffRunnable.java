/*
 * Wraps a call to setIndicator(false, false) on the stored activity, so it can be run as a
 * Runnable.
 */
package app.controls;

/**
 * Runnable that turns the indicator off.
 */
public class IndicatorOffRunnable implements Runnable
{
    public final MainActivity strobe;

    public IndicatorOffRunnable(MainActivity _strobe)
    {
        strobe = _strobe;
    }


    @Override
    public void run()
    {
        strobe.setIndicator(false, false);
    }
}
