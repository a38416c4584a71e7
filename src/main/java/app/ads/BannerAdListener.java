package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class BannerAdListener extends AdListener {
    public final AdManager manager;

    public BannerAdListener(AdManager owner) {
        super();

        manager = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Backdate the banner timer so the next retry waits longer after network errors;
        // an invalid request blocks retries starting now.
        int delay = errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR ? 47 : 31;
        // Invalid requests set the delay to zero, overriding the network-or-other choice above.
        if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST)
            delay = 0;

        PrefsHelper prefs = manager.prefs;
        if (prefs != null) {
            // Shifting by 10 multiplies by 1024 ms, the same unit retryBanner uses; 47 gives 48128
            // ms, 31 gives 31744 ms.
            long value = SystemClock.elapsedRealtime() - (delay << 10);
            SharedPreferences.Editor editor = prefs.editor;
            if (editor != null) {
                editor.putLong("adsmanager_timer", value);
                prefs.editor.commit();
            }
        }

        // Resetting retries and load state lets retryBanner start a fresh attempt once the timer
        // window passes.
        manager.loadState = 0;
        manager.bannerRetries = 0;

    }

    @Override
    public void onAdLoaded() {
        manager.loadState = 1;

        ViewGroup panelBottom = (ViewGroup) ((Activity) manager.context)
                .findViewById(manager.containerId);
        if (panelBottom != null)
            panelBottom.setBackgroundColor(manager.padding.top);

        // A loaded ad changes the screen, so the owner redraws its dark frame.
        AdManager.ManagerCallback listener = manager.listener;
        if (listener != null)
            listener.onDrawRequested();
    }
};
