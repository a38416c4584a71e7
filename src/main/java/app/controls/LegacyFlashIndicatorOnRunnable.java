package app.controls;

/**
 * Runnable that turns the indicator on.
 */
public class LegacyFlashIndicatorOnRunnable implements Runnable
{
    public final MainActivity strobe;

    public LegacyFlashIndicatorOnRunnable(MainActivity _strobe)
    {
        strobe = _strobe;
    }


    /**
     * Has the same body as IndicatorOnRunnable: turns the indicator on with false.
     */
    @Override
    public void run()
    {
        strobe.setIndicator(true, false);
    }
}
