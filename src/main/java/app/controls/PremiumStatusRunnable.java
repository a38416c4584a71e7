/*
 * Looks up the "premium" item in billing. If it is owned, it shows a toast and refreshes the
 * activity's controls, and otherwise it starts a purchase on the given activity. When billing is
 * null, nothing happens.
 */
package app.controls;

import android.app.Activity;

import app.teamcolors.AppUtils;

/**
 * Purchase the premium upgrade, unless it is already owned; in that case
 * the controls are refreshed.
 */
public class PremiumStatusRunnable implements Runnable
{
    public final MainActivity strobe;

    public final Activity activity;

    public PremiumStatusRunnable(MainActivity _strobe, Activity _activity)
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
                // This refresh is the only step that differs from PremiumCheckRunnable, so the
                // controls can reflect the owned upgrade.
                strobe.refreshControls();
            }else
                MainActivity.billing.tryPurchase(activity, "premium");
        }
    }
}
