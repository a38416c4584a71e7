package app.controls;

/**
 * Runnable that turns the indicator on.
 */
public class StrobeRestartDelayedRunnable implements Runnable
{
    public final MainActivity strobe;

    public StrobeRestartDelayedRunnable(MainActivity _strobe)
    {
        strobe = _strobe;
    }


    /**
     * Has the same body as StrobeRestartRunnable: turns the indicator on with false.
     */
    @Override
    public void run()
    {
        strobe.setIndicator(true, false);
    }
}
