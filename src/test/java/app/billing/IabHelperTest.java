/*
 * Drives the in-app billing helper under Robolectric with stub billing services and checks the
 * state it ends in after setup, restore, a refused purchase, a purchase with a bad signature, and
 * a paid override. Each test registers a service through Host.billing before the main activity is
 * created, then calls settle so the helper's background inventory query has finished before
 * anything is asserted. The helper is reached only through the static MainActivity.billing field,
 * which the activity and the tests share. lookups reads a counter from the helper's preferences to
 * prove that a restore ran exactly one more query.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.torrelix.fanlight.AmazingFlashlightActivity;
import com.torrelix.fanlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Host;
import app.controls.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class IabHelperTest {

    /** Waits for the helper's background inventory query and delivers its answer. */
    private static void settle(IabHelper billing) throws InterruptedException {
        // The loop allows at most 200 passes of 10 ms, about two seconds, and stops early once
        // asyncInProgress is false. If the query is still running at that point it returns without
        // failing, and the caller's asserts then see the unfinished state. Host.idle on each pass
        // runs the main-looper work the query posts, which is how its answer gets delivered.
        for (int i = 0; i < 200 && billing.asyncInProgress; i++) {
            Thread.sleep(10);
            Host.idle();
        }
    }

    /**
     * The order matters: the device is prepared and the billing service is registered before the
     * activity is built, so the helper created during startup binds to this stub.
     */
    private static AmazingFlashlightActivity start(IInAppBillingService.Stub service) throws Exception {
        Host.device();
        Host.billing(service);
        AmazingFlashlightActivity activity = Host.main().get();
        settle(MainActivity.billing);
        return activity;
    }

    @Test
    public void setupEndsReadyAndUnpaid() throws Exception {
        // The stub has no overrides, so setup completes but nothing is owned.
        AmazingFlashlightActivity activity = start(new IInAppBillingService.Stub());
        assertTrue(MainActivity.billing.isReady());
        assertFalse(MainActivity.billing.validateStaticSku("premium"));
        assertFalse(activity.premium);
    }

    @Test
    public void withoutPlayServiceBillingIsNotReady() throws Exception {
        // Only the camera is configured and no billing service is registered, so the helper never
        // becomes ready.
        Host.camera(true);
        Host.main();
        assertFalse(MainActivity.billing.isReady());
    }

    @Test
    public void restoreFindsNothingOwned() throws Exception {
        AmazingFlashlightActivity activity = start(new IInAppBillingService.Stub());
        // The counter is read after setup, so the assertion counts only the lookup made by the
        // restore.
        int queries = lookups();
        activity.launchFeature("RestoreIAP");
        // A restore starts a new background query, so the test has to wait again before it reads
        // the counter.
        settle(MainActivity.billing);
        assertEquals(queries + 1, lookups());
        assertFalse(MainActivity.billing.validateStaticSku("premium"));
    }

    @Test
    public void purchaseRequestIsRefusedAndUserStaysUnpaid() throws Exception {
        AmazingFlashlightActivity activity = start(new IInAppBillingService.Stub());
        activity.launchFeature("IAP");
        // The purchase feature opens a prompt dialog, and pressing its purchase button against the
        // plain stub ends in the error toast.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.butPurchase).performClick();
        assertEquals("Problem purchashing item.", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.billing.validateStaticSku("premium"));
    }

    @Test
    public void purchaseWithBadSignatureIsRejected() throws Exception {
        // This override answers with response code 0 and a real PendingIntent, so the helper gets
        // as far as launching the buy screen.
        AmazingFlashlightActivity activity = start(new IInAppBillingService.Stub() {
            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(Host.app(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
                return answer;
            }
        });
        assertTrue(MainActivity.billing.tryPurchase(activity, "premium"));
        // The buy flow must have started an activity for result; otherwise the result fed back
        // below would not correspond to a launched request.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        Intent result = new Intent();
        result.putExtra("RESPONSE_CODE", 0);
        result.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"premium\",\"packageName\":\"com.torrelix.fanlight\"}");
        result.putExtra("INAPP_DATA_SIGNATURE", "bm90IGEgc2lnbmF0dXJl");
        // The result reports success, but its signature cannot verify. The test expects a
        // verification error toast, no premium, and asyncInProgress cleared, so that a failed
        // purchase does not leave the helper blocked.
        activity.onActivityResult(31, Activity.RESULT_OK, result);

        assertEquals("Error: purchase verification failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.billing.validateStaticSku("premium"));
        assertFalse(MainActivity.billing.asyncInProgress);
    }

    @Test
    public void paidUserGetsNoAdsAndTheThankYou() throws Exception {
        AmazingFlashlightActivity activity = start(new IInAppBillingService.Stub());
        Host.notFirstStart();
        // The helper is swapped after startup, which works only because the activity reads
        // MainActivity.billing at each call. From then on premium always validates, so ads are off
        // and the purchase feature shows the thank-you dialog with "PRO" in place of a price.
        MainActivity.billing = new PaidIabHelper(activity, activity.billingParams);
        assertFalse(activity.shouldShowAds());
        activity.launchFeature("IAP");
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("PRO", ((TextView) thanks.findViewById(R.id.txtPrice)).getText().toString());
    }

    /** How often the inventory listener has looked for the premium purchase and found none. */
    private static int lookups() {
        // The default of 0 covers a run where no lookup has ever written the key.
        return MainActivity.billing.settings.prefs.getIntOrDefault("iabc_sku_premium", 0);
    }
}
