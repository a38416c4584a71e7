/*
 * Clears AdManager's interstitial retry flag on every ad event, so retryInterstitial may request
 * again once its time window allows. Closing an ad also calls retryInterstitial at once to load
 * the next one.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdListener extends AdListener {
    public final AdManager manager;

    public InterstitialAdListener(AdManager managerOwner) {
        super();
        manager = managerOwner;
    }

    @Override
    public void onAdClicked() {
        manager.interstitialRetries = 0;
    }

    @Override
    public void onAdClosed() {
        manager.interstitialRetries = 0;
        manager.retryInterstitial();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        manager.interstitialRetries = 0;
    }

    @Override
    public void onAdLeftApplication() {
        manager.interstitialRetries = 0;
    }

    @Override
    public void onAdLoaded() {
        manager.interstitialRetries = 0;
    }

    @Override
    public void onAdOpened() {
        manager.interstitialRetries = 0;
    }
};
