/*
 * Checks the ad banner on a device set up by Host. For an unpaid user who has started the app
 * before, the banner loads and its container can be hidden and shown. A paid user gets no load and
 * no visible container, and a first start turns ads off. bannerIn puts a new AdView into the
 * activity's ads_layout and wires it into the shared static AdManager.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.torrelix.fanlight.AmazingFlashlightActivity;
import com.torrelix.fanlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Host;
import app.billing.PaidIabHelper;
import app.controls.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private AdManager bannerIn(MainActivity activity) {
        // MainActivity.ads is static, so each test wires the same instance to the new activity's
        // container.
        AdManager ads = MainActivity.ads;
        ads.banner = new AdView(activity);
        ((ViewGroup) activity.findViewById(R.id.ads_layout)).addView(ads.banner);
        ads.containerId = R.id.ads_layout;
        ads.banner.setAdListener(new BannerAdListener(ads));
        return ads;
    }

    @Test
    public void bannerLoadsAndShowsForUnpaidUser() {
        Host.device();
        Host.notFirstStart();
        AmazingFlashlightActivity activity = Host.main().get();
        AdManager ads = bannerIn(activity);
        assertTrue(ads.enabled);

        assertTrue(ads.loadBanner());
        Host.idle();
        assertEquals(1, ads.loadState);

        ads.hide();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ads_layout).getVisibility());
        ads.show();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads_layout).getVisibility());
    }

    @Test
    public void bannerIsHiddenForPaidUser() throws Exception {
        Host.device();
        Host.notFirstStart();
        AmazingFlashlightActivity activity = Host.main().get();
        AdManager ads = bannerIn(activity);
        // Replacing the static billing helper with a paid one after setup makes the next
        // loadBanner see a paid user.
        MainActivity.billing = new PaidIabHelper(activity, activity.billingParams);

        assertFalse(ads.loadBanner());
        ads.show();
        assertEquals(0, ads.loadState);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.ads_layout).getVisibility());
    }

    @Test
    public void firstStartShowsNoAds() {
        Host.device();
        // This test skips Host.notFirstStart, so the activity starts as a first start.
        assertFalse(MainActivity.class.cast(Host.main().get()).shouldShowAds());
        assertFalse(MainActivity.ads.enabled);
    }
}
