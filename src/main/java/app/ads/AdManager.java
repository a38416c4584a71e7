/*
 * Requests, shows and throttles a banner and an interstitial through the Google Mobile Ads SDK.
 * The last request times are kept in preferences: "adsmanager_timer" for the banner and
 * "adsmanager_timer_2" for the interstitial. The load methods stamp them, the retry methods
 * compare against them, and BannerAdListener backdates the banner timer after a failure. loadState
 * and the two retry flags are shared with the listener classes, which reset them on ad events. The
 * owner's ManagerCallback decides whether the banner may load or show, and it is asked to redraw
 * after a banner loads.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import app.teamcolors.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    public Context context;
    public PrefsHelper prefs;
    public boolean enabled;
    public int kind;
    /**
     * 1 after BannerAdListener reports a loaded banner, and 0 after a failure or destroyBanner;
     * retryBanner skips while it is 1.
     */
    public int loadState;
    /**
     * Holds 0 or 1; with 1, retryBanner waits for the longer 124-unit gap before asking again.
     */
    public int bannerRetries;
    public int interstitialRetries;

    public ManagerCallback listener;

    public InterstitialAd interstitial;
    public AdView banner;
    public AdRequest bannerRequest;
    public AdRequest interstitialRequest;
    public Padding padding;
    /**
     * 0 means no container, so container() returns null and hide and show touch no view.
     */
    public int containerId;

    public static abstract class ManagerCallback {
        /** May the banner show? False hides it. */
        protected abstract boolean onShow();

        /** An ad has loaded: redraw what depends on it. */
        protected abstract void onDrawRequested();
    }

    public static class Padding {
        public int top;
        public int bottom;

        public Padding(int top, int bottom, int left, int right, int extra) {
            this.top = top;
            this.bottom = bottom;
        }

        public Padding() {
            top = 0;
            bottom = 0;
        }
    }

    /**
     * Stores its arguments and seeds the preference keys; context must be an Activity, since every
     * view lookup casts it.
     */
    public AdManager(ManagerCallback l, Context c, PrefsHelper g, boolean on, int size, String bannerId, String intId, int panelBottomId, boolean setTimers) {

        enabled = false;
        kind = 0;
        banner = null;
        bannerRequest = null;
        interstitialRequest = null;
        padding = null;
        loadState = 0;
        bannerRetries = 0;
        interstitialRetries = 0;

        listener = l;
        context = c;
        enabled = on;
        kind = size;
        prefs = g;
        banner = null;
        containerId = 0;
        bannerRequest = null;
        interstitialRequest = null;
        padding = new Padding();

        if (prefs != null) {
            // A timer of 0 makes the first retryBanner measure the whole time since boot as the
            // gap.
            prefs.putLongIfAbsent("adsmanager_timer", 0L);
            if (setTimers) {
                SharedPreferences.Editor editor = prefs.editor;
                if (editor != null) {
                    editor.putLong("adsmanager_timer", 0L);
                    prefs.editor.commit();
                }
            }
            prefs.putIntIfAbsent("adsmanager_kicked", 0);
        }
    }

    /**
     * Returns true only if a loaded interstitial was shown; otherwise it asks retryInterstitial
     * for a load, which the time window may hold back.
     */
    public boolean showInterstitial() {
        if (!enabled)
            return false;

        if (interstitial.isLoaded()) {
            interstitial.show();
            return true;
        } else {
            retryInterstitial();
            return false;
        }
    }

    /**
     * Besides releasing the banner, it resets the load state and the retry flag and sets
     * containerId to 0, so later hide and show calls find no container.
     */
    public void destroyBanner() {
        if (!enabled)
            return;

        bannerRequest = null;
        if (banner != null)
            banner.destroy();
        banner = null;
        bannerRetries = 0;
        loadState = 0;

        if (containerId != 0) {
            ViewGroup panelBottom = ((Activity) context).findViewById(containerId);
            if (panelBottom != null) {
                panelBottom.removeAllViews();
                panelBottom.setVisibility(View.INVISIBLE);
            }

            containerId = 0;
        }
    }

    /** Hides the banner container and pauses the banner. */
    public void hide() {
        ViewGroup panelBottom = container();
        if (panelBottom != null)
            panelBottom.setVisibility(View.INVISIBLE);
        if (banner != null)
            banner.pause();
    }

    /** Shows the banner container again when the owner allows it, and resumes the banner. */
    public void show() {
        if (listener != null && !listener.onShow())
            return;
        ViewGroup panelBottom = container();
        if (panelBottom != null)
            panelBottom.setVisibility(View.VISIBLE);
        if (banner != null)
            banner.resume();
        retryBanner();
    }

    /** The banner's container, or null while no panel is attached. */
    private ViewGroup container() {
        return containerId == 0 ? null : (ViewGroup) ((Activity) context).findViewById(containerId);
    }

    /**
     * Null resets to zero padding; only padding.bottom is applied, as the container's top padding.
     */
    public void setPadding(Padding p) {
        if (p == null)
            p = new Padding();
        padding = p;

        ViewGroup pb = (ViewGroup) ((Activity) context).findViewById(containerId);
        if (pb != null)
            pb.setPadding(0, padding.bottom, 0, 0);
    }

    @SuppressLint("MissingPermission")
    public final boolean loadInterstitial() {
        if (!enabled)
            return false;

        long now = SystemClock.elapsedRealtime();
        SharedPreferences.Editor editor = prefs.editor;
        if (editor != null) {
            editor.putLong("adsmanager_timer_2", now);
            prefs.editor.commit();
        }

        buildRequest(1);
        interstitial.loadAd(interstitialRequest);
        return true;
    }
    /**
     * 0 builds the banner request and 1 the interstitial request; any other value changes nothing.
     */
    public final void buildRequest(int request) {
        AdRequest.Builder builder = new AdRequest.Builder();

        if (request == 0)
            bannerRequest = builder.build();

        if (request == 1)
            interstitialRequest = builder.build();
    }

    @SuppressLint("MissingPermission")
    public final boolean loadBanner() {
        if (!enabled)
            return false;

        if (banner == null)
            return false;

        if (listener != null && !listener.onShow())
            return false;

        long now = SystemClock.elapsedRealtime();
        SharedPreferences.Editor editor = prefs.editor;
        if (editor != null) {
            editor.putLong("adsmanager_timer", now);
            prefs.editor.commit();
        }

        buildRequest(0);
        banner.loadAd(bannerRequest);
        return true;
    }
    /**
     * Returns a height in pixels: WRAP_CONTENT for size 1 or 4, check dp plus offset for size 2,
     * and otherwise a dp height chosen by orientation, device and check, plus offset plus 1. For
     * example, landscape on a normal screen with check 1 gives 32 dp plus offset plus 1. An
     * undefined orientation gives 0, as does a landscape check outside 0 and 1 on a screen that is
     * not large or xlarge.
     */
    public final int computeAdHeight(int orientation, int size, int check, int offset) {
        if (size == 1 || size == 4)
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        if (size == 2)
            return (int) (AppUtils.dipToPixels(check, context) + offset);
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            return (int) (AppUtils.dipToPixels(50, context) + offset + 1);
        if (orientation != Configuration.ORIENTATION_LANDSCAPE)
            return 0;
        if (AppUtils.isKindleFire() && check == 0)
            return (int) (AppUtils.dipToPixels(90, context) + offset + 1);
        else if (AppUtils.isKindleFire() && check == 1)
            return (int) (AppUtils.dipToPixels(50, context) + offset + 1);
        else if ((context.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            || (context.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            return (int) (AppUtils.dipToPixels(90, context) + offset + 1);
        else if (check == 0)
            return (int) (AppUtils.dipToPixels(50, context) + offset + 1);
        else if (check == 1)
            return (int) (AppUtils.dipToPixels(32, context) + offset + 1);
        else
            return 0;
    }
    /**
     * Works in 1024 ms units measured from the banner timer. A gap of 1 to 62 units always waits;
     * after that a first retry loads, but with bannerRetries at 1 it waits for more than 124
     * units. After a network error BannerAdListener backdates the timer by 47 units, so a load is
     * allowed about 16 units later; other errors backdate it by 31 units and an invalid request by
     * 0.
     */
    public void retryBanner() {
        if (!enabled)
            return;

        if (loadState == 1)
            return;

        if (prefs == null)
            return;

        long now, timerBanner;
        long fuzz = 1;

        now = SystemClock.elapsedRealtime();
        timerBanner = prefs.getLong("adsmanager_timer", 0);
        // Elapsed time since the last request, in units of 1024 ms.
        fuzz = Math.abs(now - timerBanner) >> 10;
        // A gap under 1024 ms shifts to 0 and is not held back by this test.
        if (fuzz > 0 && fuzz <= 62)
            return;

        if (bannerRetries == 1 && fuzz > 124) {
            loadBanner();
            return;
        }

        if (bannerRetries == 1)
            return;

        bannerRetries = 1;
        loadBanner();
    }
    /**
     * Uses the same window on the interstitial timer and also skips while an interstitial is
     * loaded. No listener backdates this timer, so after a failed load the next attempt waits the
     * full 63 units.
     */
    public void retryInterstitial() {
        if (!enabled)
            return;

        if (prefs == null)
            return;

        long now, timerInterstitial;
        long fuzz = 1;

        now = SystemClock.elapsedRealtime();
        timerInterstitial = prefs.getLong("adsmanager_timer_2", 0);
        fuzz = Math.abs(now - timerInterstitial) >> 10;
        if (fuzz > 0 && fuzz <= 62)
            return;

        if (interstitial.isLoaded())
            return;

        if (interstitialRetries == 1 && fuzz > 124) {
            loadInterstitial();
            return;
        }

        if (interstitialRetries == 1)
            return;

        interstitialRetries = 1;
        loadInterstitial();
    }
}
