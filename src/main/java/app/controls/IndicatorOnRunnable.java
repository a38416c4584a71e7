/*
 * Wraps a call to setIndicator(true, false) on the stored activity, so it can be run as a
 * Runnable.
 */
package app.controls;

/**
 * Runnable that turns the indicator on.
 */
public class IndicatorOnRunnable implements Runnable
{
    public final MainActivity strobe;

    public IndicatorOnRunnable(MainActivity _strobe)
    {
        strobe = _strobe;
    }


    @Override
    public void run()
    {
        strobe.setIndicator(true, false);
    }
}
