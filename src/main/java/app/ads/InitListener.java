/*
 * Receives the ad SDK's initialization result and does nothing with it; the owner passed in is not
 * kept.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitListener implements OnInitializationCompleteListener {
    public InitListener(AdManager owner) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
};
