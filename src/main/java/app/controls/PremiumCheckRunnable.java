/*
 * Looks up the "premium" item in billing: if it is owned, it shows a toast, and otherwise it
 * starts a purchase on the given activity. When billing is null, nothing happens.
 */
package app.controls;

import android.app.Activity;

import app.teamcolors.AppUtils;

/**
 * Purchase the premium upgrade, unless it is already owned.
 */
public class PremiumCheckRunnable implements Runnable
{
    public final MainActivity strobe;

    /**
     * The activity is used only for tryPurchase, while strobe supplies the base context for the
     * toast.
     */
    public final Activity activity;

    public PremiumCheckRunnable(MainActivity _strobe, Activity _activity)
    {
        strobe = _strobe;
        activity = _activity;
    }


    @Override
    public void run()
    {
        if( MainActivity.billing != null )
        {
            boolean was_bought = MainActivity.billing.validateStaticSku("premium");
            if( was_bought ) {
                AppUtils.showToast(strobe.getBaseContext(), "You are already PRO!", false, 0, 0);
            }else
                MainActivity.billing.tryPurchase(activity, "premium");
        }
    }
}
