/*
 * Drives the main flashlight screen. onCreate builds the flash helper for the running API level,
 * plus the prompts, billing and ads, and wires every button. onResume probes camera and torch
 * capability, reloads the saved light and lock state, rebuilds the controls and restarts the
 * strobe thread. onPause saves that state, stops the thread and turns the LED off, unless the
 * saved settings ask for it to stay lit. The seek bar is mapped by setStrobeFrequency to
 * strobePeriod and strobePeriodNanos; a background thread reads these and lightState on every
 * loop, switches the LED through pulseOn and pulseOff, and posts indicator updates to the UI
 * thread. launchFeature routes buttons and menu items to other screens, dialogs and purchase
 * flows, while updateDarkFrame paints a translucent overlay with transparent holes cut over the
 * main controls.
 */
package app.controls;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.torrelix.fanlight.R;
import com.torrelix.fanlight.ScreenlightActivity;
import com.torrelix.fanlight.SettingsActivity;
import com.torrelix.iab.IabException;
import com.xw.repo.BubbleSeekBar;

import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.BannerAdListener;
import app.ads.ColorUtils;
import app.ads.FlashController;
import app.ads.InitListener;
import app.ads.InterstitialAdListener;
import app.ads.OrientationSensor;
import app.ads.VibrationHelper;
import app.billing.IabHelper;
import app.teamcolors.AppUtils;
import app.feedback.AboutInfo;
import app.feedback.BaseActivity;
import app.feedback.DismissDialogOnClickListener;
import app.feedback.FeedbackPrompter;
import app.feedback.PrefTypeChecker;
import app.feedback.PurchasePrompt;
import app.feedback.RatePrompt;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Silences lint's check that this activity is declared in the manifest, for the whole class.
 */
@SuppressLint("Registered")
public class MainActivity extends BaseActivity {

    /**
     * Registered in onStart and unregistered in onStop; on a user-present broadcast it reopens the
     * camera on the legacy flash path.
     */
    public UnlockReceiver       unlockReceiver       = new UnlockReceiver();
    /**
     * Registered with the battery-changed filter in onStart; each broadcast refreshes
     * batteryLevel, batteryTemp, batteryVoltage, charging and batteryFull, then the battery texts
     * and menu icon.
     */
    public BatteryReceiver      batteryReceiver      = new BatteryReceiver();
    /**
     * Bound in onCreate; updateLockButton enables or disables it with the lock state, and its
     * progress listener feeds setStrobeFrequency.
     */
    public BubbleSeekBar        strobeSeekBar        = null;
    /**
     * Positive values are the half period in milliseconds, meaning the time the LED stays on and
     * then off. -1 means steady on and -2 selects the SOS table; the strobe thread reads this on
     * every loop, so a change takes effect at the next iteration.
     */
    public int                  strobePeriod;
    /**
     * Sub-millisecond remainder of the half period, passed as the nanosecond argument of
     * Thread.sleep, so it must stay within 0 to 999999.
     */
    public int                  strobePeriodNanos    = 0;
    public int                  defaultStrobePeriod  = 310;
    /**
     * Identity of the running strobe loop. The loop keeps going only while this field still points
     * at it, so setting it to null is the stop signal. startStrobeThread does nothing while it is
     * non-null.
     */
    public Thread               strobeThread         = null;
    /**
     * Created in onCreate only below API 23; otherwise null. Every flash call checks cameraTorch
     * first or this field second, so exactly one helper is in use.
     */
    public CameraController     legacyFlash          = null;
    /**
     * Created in onCreate only on API 23 and later; its torch calls are also guarded by an API
     * check wherever they are made.
     */
    public FlashController      cameraTorch          = null;
    public VibrationHelper      vibrationHelper      = null;
    /**
     * Percentage from the last battery broadcast, computed as level over scale times 100; it
     * drives the menu battery icon and the battery toast.
     */
    public int                  batteryLevel         = 0;
    /**
     * Whole degrees Celsius. -200 marks a missing reading, and the receiver hides the temperature
     * text for anything below -190.
     */
    public int                  batteryTemp          = -200;
    /**
     * Volts, converted from the millivolt extra; -1 marks a missing reading and hides the voltage
     * text.
     */
    public float                batteryVoltage       = -1.0f;
    public boolean              charging             = false;
    public boolean              batteryFull          = false;
    /**
     * Mirrors which bulb drawable is shown, so that setIndicator can skip redundant image loads
     * when called every strobe step.
     */
    public boolean              indicatorOn          = false;
    /**
     * Capability flags, all reset to false and recomputed at each onResume before refreshControls
     * reads them to show or hide controls.
     */
    public boolean              flashAvailable       = false;
    public boolean              cameraAvailable      = false;
    /**
     * Gate for every light action; toggleLight, the volume keys and refreshControls refuse to
     * drive the LED while it is false.
     */
    public boolean              torchAccessible      = false;
    public boolean              flashAccessible      = false;
    /**
     * Set true only on the legacy path when startCamera fails, and cleared again at each onResume.
     */
    public boolean              cameraAccessible     = false;
    /**
     * Limits the "not accessible" or "not supported" toast to one showing per run of failing
     * detections; a successful detection with permission clears it.
     */
    public boolean              accessWarningShown   = false;
    /**
     * Re-entrancy guard for toggleLight; every exit path clears it, and onResume clears it too so
     * a stuck value cannot block the switch.
     */
    public boolean              switchBusy           = false;
    /**
     * 0 unlocked, 1 locked. While 1, touches outside the lock button show a hint, key presses are
     * swallowed, and updateLockButton disables most controls; that method also draws icons for 2,
     * 3 and 4.
     */
    public int                  lockState            = 0;
    public int                  lightState           = 0;     // 0=off, 1=on
    /**
     * Recomputed from the theme preference in onResume; 2 selects the dark drawables and colours
     * everywhere else.
     */
    public int                  themeMode            = 1;     // 1=light, 2=dark
    public boolean              vibrateEnabled       = false;
    /**
     * Cached overlay image with the size it was drawn for; updateDarkFrame redraws it only when
     * the view size changes, it is missing, or the ad area must be cut out.
     */
    public Bitmap               darkFrameBitmap      = null;
    public Canvas               darkFrameCanvas      = null;
    public int                  darkFrameWidth       = 0;
    public int                  darkFrameHeight      = 0;
    /**
     * Set once the ad band has been cleared out of the overlay, so that a loaded ad triggers only
     * one extra redraw.
     */
    public boolean              adsDarkened          = false;
    public ImageButton          compassButton        = null;
    /**
     * Seek bar position, clamped to 0..10 in onCreate; multiplied by 10 before it is given to
     * setStrobeFrequency.
     */
    public int strobeBar;

    /**
     * The prompt, billing and ad helpers are static and assigned in onCreate; launchFeature,
     * resetPrompts, onBackPressed and onResume all dereference them without null checks, except
     * for billing.
     */
    public static RatePrompt shareDialog;
    public static FeedbackPrompter rateDialog;
    public static PurchasePrompt premiumDialog;
    public static PrefTypeChecker appOfTheDay;
    /**
     * May stay null when the IabHelper constructor throws; updateMenuIcons then hides the purchase
     * item, and the purchase branches of launchFeature are skipped.
     */
    public static IabHelper billing;
    public static AdManager ads;
    public IabHelper.Settings2    billingParams;

    /**
     * Last angle, in degrees, that the compass image was animated to; orientationListener smooths
     * new samples against it and starts each rotation from it.
     */
    public float                compassAngle = 0;
    /**
     * Display rotation in degrees, which is the rotation constant times 90, so 0, 90, 180 or 270;
     * set in onResume and added to the sensor azimuth.
     */
    public float                rotationOffset = 0;
    /**
     * Created in onCreate with orientationListener attached; onResume registers its accelerometer
     * and magnetometer, and onPause unregisters them.
     */
    public static OrientationSensor orientation;

    /**
     * Writes the strobe label and colours it by theme; every branch currently sets the same text.
     */
    public final void updateStrobeSpeedText()
    {
        if (strobePeriod == -1)
        {
            AppUtils.setTextById(this, R.id.txtStrobeSpeed, "STROBE");
        }
        else if (strobePeriod == -2)
        {
            AppUtils.setTextById(this, R.id.txtStrobeSpeed, "STROBE");
        }
        else
        {
            // Half period in seconds: for strobePeriod 80 and strobePeriodNanos 386000, this gives
            // 0.080386.
            float period = (strobePeriodNanos * 1e-9f) + (strobePeriod * 1e-3f);
            // One flash cycle is two half periods, so the frequency is 1 / (2 × period); 0.080386
            // s gives about 6 Hz.
            int freq  = Math.round(1.0f / (2.0f * period));
            AppUtils.setTextById(this, R.id.txtStrobeSpeed, "STROBE");
        }

        // Light grey on the dark theme and dark grey on the light theme, so the label contrasts
        // with either background.
        if (themeMode == 2)
        {
            AppUtils.setViewTextColor(this, R.id.txtStrobeSpeed, Color.LTGRAY);
        }
        else
        {
            AppUtils.setViewTextColor(this, R.id.txtStrobeSpeed, Color.DKGRAY);
        }
    }

    /**
     * Turns a bar value into a frequency between 0.08 and 12.5 Hz, then into a strobe mode. Values
     * above 95 and below 6 are clamped, and values in between map linearly. The lowest frequency
     * selects SOS, the highest keeps the light steady, and everything else becomes a half period
     * split into milliseconds and nanoseconds. onCreate passes the stored bar times 10, so 0 gives
     * SOS and 100 gives steady light.
     */
    public final void setStrobeFrequency(int barValue)
    {
        float freq = 0.08f;

        // Get the strobe frequency value
        if(barValue > 95)
        {
          freq = 12.50f;
        }
        else if(barValue < 6)
        {
          freq = 0.08f;
        }
        else
        {
            // Linear map of 6..95 onto 0.08..12.5 Hz; for example, 50 gives 0.08 + (44 / 89) ×
            // 12.42 ≈ 6.22 Hz, and a half period of 1000 / 12.44 ≈ 80.386 ms.
            freq = 0.08f + ((barValue - 6)/(95.0f - 6.0f))*12.42f;
        }

        // Compute the period values
        float period_ms_float = (1000.0f)/(2.0f*freq);

        // Lowest setting selects the SOS pattern
        if(freq < 0.081f)
        {
            // Reached when the frequency is the clamped floor of 0.08 Hz, which includes a bar
            // value of exactly 6. The 0.081 threshold tolerates float rounding of that value, and
            // the SOS icon turns red.
            strobePeriod = -2;
            updateSosButton(1);
        }
        // Split the period into milliseconds and nanoseconds for the thread sleep
        else if(freq < 12.49f)
        {
            // Whole milliseconds of the half period: for 80.386 ms this gives 80.
            int period_ms_int = (int) Math.floor(period_ms_float);
            // The fractional millisecond divided by 1e-6 gives nanoseconds, so 0.386 ms becomes
            // about 386000; the result stays below one million.
            int period_nano   = (int) Math.floor((period_ms_float-period_ms_int)/1e-6f);

            this.strobePeriod = period_ms_int;
            this.strobePeriodNanos = period_nano;

            updateSosButton(0);
        }
        // Highest setting keeps the light on
        else
        {
            // At 12.49 Hz and above, including the clamped 12.5, the LED is held on rather than
            // pulsed.
            this.strobePeriod = -1;
            updateSosButton(0);
        }

        // Refreshes the label after every change, so the text colour follows the current theme.
        updateStrobeSpeedText();
    }

    /**
     * Switches the LED on or off after a chain of checks. Without camera permission it asks for it
     * and marks the request pending, so that onResume can turn the light on after a grant. Without
     * a flash it opens the full white screen light instead. It stops if the torch cannot be driven
     * or is held elsewhere. Otherwise it toggles lightState (or forces it to 1 when enable is
     * true), then redraws and makes sure the strobe thread is running.
     */
    public final void toggleLight(boolean enable)
    {
        // A second call while one is in progress, for example from a fast volume-key repeat, is
        // ignored.
        if(this.switchBusy)
           return;

        // Update the action right now
        this.switchBusy = true;

        // Warning : not camera permission
        if (!hasCameraPermission())
        {
            // 1 tells onRequestPermissionsResult that the grant came from the switch, which then
            // promotes it to 2 for onResume to act on.
            this.permissionPending = 1;
            requestCameraPermission();
            this.switchBusy = false;
            return;
        }

        // for the case of tablets
        if (!this.flashAvailable)
        {
            // Set off the flash and strobe
            this.resetLightPrefs();

            // Open the screen light
            launchFeature("WhiteBulbFull");

            // State 2 is drawn by updateMainSwitch with the off image; lockState and lightState
            // have already been zeroed by resetLightPrefs.
            updateMainSwitch(2);
            this.switchBusy = false;
            return;
        }

        // Warning : Flash not accessible
        if (!this.torchAccessible)
        {
            // Shown when detection in onResume found no controllable torch.
            AppUtils.showToast(this, "Flash is not accessible!", false, 0, 0.1f);
            this.switchBusy = false;
            return;
        }

        // Check that the torch can be controlled before switching on
        if ((lightState == 0) && (cameraTorch != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M))
        {
             // Before switching on, turning the torch off acts as a probe: a false result means
             // the torch could not be driven, so the light is not toggled.
             if (cameraTorch.turnTorchOff() == false)
             {
                 AppUtils.showToast(this, "!!! Flash is blocked by other app !!!", true, 0, 0.1f);
                 this.switchBusy = false;
                 return;
             }
        }

        // Switch the button
        if (enable == false)
        {
            // With enable false the call toggles, so the volume keys and the back handler switch
            // the light off when it is on.
            if (lightState == 0)
                lightState = 1;
            else
                lightState = 0;
        }
        else
        {
            // With enable true the light ends up on whatever its previous state.
            lightState = 1;
        }

        // Update the GUI
        updateMainSwitch(lightState);
        // Rebuilds every control from the new lightState, including the overlay and the
        // lock-dependent enabling.
        refreshControls();
        // Returns at once if a thread already runs; the running loop sees the new lightState on
        // its next pass, within about 10 ms when the light was off.
        startStrobeThread();

        this.switchBusy = false;
    }

    /**
     * Only removes the banner: when shouldShowAds returns false it destroys the banner and hides
     * its container, otherwise it does nothing.
     */
    public final void showBannerAd()
    {
        if (shouldShowAds() == false)
        {
            if (ads != null)
            {
                ads.destroyBanner();
                AppUtils.hideView(this, R.id.ads_layout);
            }
        }
    }

    /**
     * Opens the screen or dialog named by featureName, compared case-insensitively. Screen effects
     * share one SCREENLIGHT action and differ only in the effect ordinal extra; camera features
     * first check permission and capability flags. navigationBusy blocks a second launch until the
     * first one settles. It is cleared at the end when nothing was started or the start failed;
     * otherwise onActivityResult or onResume clears it, including for the early-returning
     * FansLight and Settings branches.
     */
    public final void launchFeature(String featureName)
    {
        Intent screenlightIntent = null;

        // A launch is already in progress; the second tap is dropped.
        if (this.navigationBusy == 1)
        {
            return;
        }

        // Also read by onPause, which leaves the LED off while navigating to another screen of
        // this app.
        this.navigationBusy = 1;

        // Each launch advances the counters of the three prompt helpers by one.
        resetPrompts();

        // new flash screen
        if (featureName.equalsIgnoreCase("WhiteBulb"))
        {
            // The interstitial is requested before the intent is built; its boolean result matters
            // only in the FansLight branch.
            ads.showInterstitial();
            screenlightIntent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
            screenlightIntent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, ScreenlightActivity.Effect.EFFECT_WHITEBULB.ordinal());
        }

        if (featureName.equalsIgnoreCase("WhiteBulbFull"))
        {
            ads.showInterstitial();
            screenlightIntent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
            screenlightIntent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, ScreenlightActivity.Effect.EFFECT_WHITEBULB_FULL.ordinal());
        }

        if (featureName.equalsIgnoreCase("ColorBulb"))
        {
            ads.showInterstitial();
            screenlightIntent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
            screenlightIntent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, ScreenlightActivity.Effect.EFFECT_COLORBULB.ordinal());
        }

        if (featureName.equalsIgnoreCase("ColorTrans"))
        {
            ads.showInterstitial();
            screenlightIntent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
            screenlightIntent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, ScreenlightActivity.Effect.EFFECT_COLORTRANS.ordinal());
        }

        if (featureName.equalsIgnoreCase("Lighthouse"))
        {
            ads.showInterstitial();
            screenlightIntent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
            screenlightIntent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, ScreenlightActivity.Effect.EFFECT_LIGHTHOUSE.ordinal());
        }

        if (featureName.equalsIgnoreCase("Emergency"))
        {
            ads.showInterstitial();
            screenlightIntent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
            screenlightIntent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, ScreenlightActivity.Effect.EFFECT_EMERGENCYSTROBE.ordinal());
        }

        // Checks are ordered so that the first missing condition is the one reported: permission,
        // then camera, then flash access, then torch support.
        if (featureName.equalsIgnoreCase("Disco"))
        {
            // Warning : not camera permission
            if (!hasCameraPermission())
            {
                requestCameraPermission();
            }
            // Warning : Camera not available
            else if (this.cameraAvailable == false)
            {
                AppUtils.showToast(this, "Flash is not available!", false, 0, 0.1f);
            }
            // Warning : Flash not accessible
            else if (this.flashAccessible == false)
            {
                AppUtils.showToast(this, "Flash is not accessible!", false, 0, 0.1f);
            }
            // Warning : Flash not supported
            else if (this.torchAccessible == false)
            {
                AppUtils.showToast(this, "Torching is not supported!", false, 0, 0.1f);
            }
            // proceed with the action
            else
            {
                resetPrompts();
                screenlightIntent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
                screenlightIntent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, ScreenlightActivity.Effect.EFFECT_DISCOSTROBE.ordinal());
            }
        }

        if (featureName.equalsIgnoreCase("NightVision"))
        {
            // Warning : not camera permission
            if (!hasCameraPermission())
            {
                requestCameraPermission();
            }
            // Warning : Camera not available
            else if (!cameraAvailable)
            {
                AppUtils.showToast(this, "Camera is not available!", false, 0, 0.1f);
            }
            // Warning : Camera not accessible
            else if (cameraAccessible)
            {
                AppUtils.showToast(this, "Camera is not accessible!", false, 0, 0.1f);
            }
            // proceed with the action
            else
            {
                resetPrompts();
                // This action carries no effect extra; it launches a separate night-vision screen.
                screenlightIntent = new Intent("com.torrelix.fanlight.NIGHTVISION");
            }
        }

        if (featureName.equalsIgnoreCase("FansLight"))
        {
            // Warning : not camera permission
            if (hasCameraPermission())
            {
                // Request code 1 just clears navigationBusy on return; request code 2 also offers
                // the share dialog in onActivityResult.
                final Intent intent = new Intent("com.torrelix.fanlight.FANLIGHT");
                // Premium users, and users who were just shown an interstitial, get request code
                // 1; everyone else is prompted to share afterwards.
                if( ads.showInterstitial() || this.premium )
                {
                    if (app.ads.AppUtils.startActivityForResultSafely(this, intent, 1) == false)
                            this.navigationBusy = 0;
                }
                else if (app.ads.AppUtils.startActivityForResultSafely(this, intent, 2) == false)
                            this.navigationBusy = 0;
                // Returns so the common tail does not clear navigationBusy; it stays set until
                // onActivityResult, or is cleared at once when the start fails.
                return;
            }
            else
            {
                requestCameraPermission();
            }
        }


        // application settings
        if (featureName.equalsIgnoreCase("Settings"))
        {
            // Request code 10 is matched in onActivityResult, which clears navigationBusy; the
            // early return keeps it set until then.
            final Intent intent = new Intent(this, SettingsActivity.class);
            startActivityForResult(intent, 10);
            return;
        }

        if (featureName.equalsIgnoreCase("CompassCalibration"))
        {
            // Opens the dialog directly; the tail then clears navigationBusy because no intent was
            // built.
            showCalibrationDialog(this);
        }

        // show the share dialog
        if (featureName.equalsIgnoreCase("TellFriends"))
        {
            tracker.logFeature("Click","Menu","TellFriends");
            shareDialog.showRateDialog(false);
        }

        // show promocode dialog
        if (featureName.equalsIgnoreCase("PromoCode"))
        {
            tracker.logFeature("Click", "Menu", "PromoCode");
            // The promo-code dialog exists only strictly between the two fixed UTC instants in
            // isPromoActive; outside that window the menu item does nothing.
            if (isPromoActive())
            {
                final Dialog prompt1 = AppUtils.createDialog(this, R.layout.d_promocode,   R.style.Base_Dialog_NoTitle, true, true);
                final Dialog prompt2 = AppUtils.createDialog(this, R.layout.d_appoftheday, R.style.Base_Dialog_NoTitle, true, true);
                final Button bOK = (Button) prompt1.findViewById(R.id.bOK);
                // The second dialog is built up front and handed to the listener together with the
                // first.
                bOK.setOnClickListener(new PromoCodeClickListener(this, prompt1, prompt2));
                prompt1.show();
            }
        }

        // IAP purchase upgrade
        if (featureName.equalsIgnoreCase("IAP"))
        {
            tracker.logFeature("Click", "Menu", "IAP");

            // Purchase options need billing; without it the item does nothing, and updateMenuIcons
            // also hides it.
            if(billing != null)
            {
                // setup the purchase callback
                PremiumStatusRunnable ownership_callback = new PremiumStatusRunnable(this,this);

                // thank you
                if (this.appOfTheDay.hasType("appoftheday2013"))
                {
                    // An app-of-the-day marker in prefs counts as ownership and gets the thank-you
                    // dialog.
                    premiumDialog.showNow(R.layout.d_premium_thankyou, false, null, "PRO");
                }
                // thank you
                else if((billing != null) && (billing.validateStaticSku("premium")))
                {
                    // A validated purchase of the premium SKU also gets the thank-you dialog.
                    premiumDialog.showNow(R.layout.d_premium_thankyou, false, null, "PRO");
                }
                // please upgrade
                else
                {
                    // get the purchase item if possible
                    String purchseitem = null;
                    // The item id may stay null; the dialog is then shown with a null purchase
                    // item.
                    if(billing != null)
                        purchseitem = billing.getItemId("premium");

                    // prompt the user to upgrade
                    premiumDialog.showNow(R.layout.d_premium, false, ownership_callback, purchseitem);
                }
            }
        }

        // IAP Restore
        if (featureName.equalsIgnoreCase("RestoreIAP"))
        {
            tracker.logFeature("Click", "Menu", "RestoreIAP");

             if( (billing != null) && billing != null)
             {
                 // Removes the banner first if billing already reports premium.
                 showBannerAd();

                 // Thank you
                 if(billing.validateStaticSku("premium") == true)
                 {
                    AppUtils.showToast(this, "You are already PRO!", false, 0, 0);
                 }
                 else if ( !AppUtils.isNetworkAvailable(this))
                 {
                    AppUtils.showToast(this, "No Internet Connection", false, 0, 0);
                 }
                 else if(!billing.isReady())
                 {
                     AppUtils.showToast(this, "Purchasing service not active. Check your Google Play settings.", false, 0, 0);
                 }
                 else if(billing.isReady())
                 {
                     try
                     {
                         // Restoring means re-querying the inventory for every configured SKU; the
                         // result arrives at the helper's own inventory listener, and a thrown
                         // IabException is ignored.
                         billing.queryInventoryAsync(true, billing.settings.skuList, billing.inventoryListener);
                     }
                     catch(IabException e)
                     {
                     }
                 }
             }
        }

        // Request code 1 is used for every screen effect; a failed start clears the busy flag at
        // once so the user can try again.
        if (screenlightIntent != null)
        {
            if (app.ads.AppUtils.startActivityForResultSafely(this, screenlightIntent, 1) == false)
                this.navigationBusy = 0;
        }
        else
        {
            this.navigationBusy = 0;
        }

    }

    /**
     * Builds and shows, or hides, the darkening overlay. The bitmap is only redrawn when the view
     * has a real size and the cache is stale. The redraw fills it with translucent black, then
     * cuts transparent holes over the main switch, compass, indicator, lock button, seek bar and,
     * once loaded, the ad band. It then positions the battery box over the sport button and tints
     * the action bar. State 0 just hides both overlay views and restores the theme's action bar
     * colour.
     */
    public final void updateDarkFrame(int state, boolean force)
    {
        ImageView darkFrame = (ImageView) findViewById(R.id.img_dark_frame);

        if(darkFrame == null)
            return;

        // Before the first layout pass the view has zero size and a bitmap cannot be created; the
        // global layout listener calls again later.
        if(darkFrame.getWidth() < 1)
            return;

        if(darkFrame.getHeight() < 1)
            return;

        // Redraws on force, on a missing cache, on a size change, or when the ad has loaded but
        // its band has not yet been cleared; otherwise the cached bitmap stays in place.
        if (state == 1 && (force || (darkFrameBitmap == null) || (darkFrame.getWidth() != darkFrameWidth) || (darkFrame.getHeight() != darkFrameHeight) || ((adsDarkened == false) && (ads.loadState == 1))))
        {
            try
            {
                // One full-size ARGB bitmap; if allocation throws, the method returns and the
                // previous bitmap and size stay cached.
                darkFrameBitmap = Bitmap.createBitmap(darkFrame.getWidth(), darkFrame.getHeight(), Bitmap.Config.ARGB_8888);
            }
            catch (Exception ex)
            {
                // Leaving here also skips showing the overlay, so a failed allocation leaves the
                // visibility unchanged.
                return;
            }
            darkFrameCanvas = new Canvas(darkFrameBitmap);
            darkFrameWidth  = darkFrame.getWidth();
            darkFrameHeight = darkFrame.getHeight();


            // Starts from fully transparent pixels before the dark fill.
            darkFrameCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);


            // Fill with dark
            if (themeMode == 2)
                darkFrameCanvas.drawColor(Color.argb(120, 0, 0, 0));
            else
                darkFrameCanvas.drawColor(Color.argb(160, 0, 0, 0));

            //Render the switch light
            Paint paint = new Paint();
            // Anti-aliasing softens the edges of the holes.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);

            // CLEAR erases every pixel a shape covers to full transparency, so each shape drawn
            // below cuts a see-through hole in the dark fill over a control.
            if (themeMode == 2)
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            else
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            paint.setStyle(Paint.Style.FILL);

            if (themeMode == 2)
                paint.setColor(Color.argb( 200, 255, 255, 255));
            else
                paint.setColor(Color.argb( 140, 0, 0, 0));

            // Receives each control's x and y offset relative to the overlay view; it is reused
            // for every control.
            int[] position = new int[2];

            View powerControl = findViewById(R.id.butMainSwitch);
            // The hole is a circle whose diameter is the larger side of the button, drawn once 3
            // px wider and once exact; for a 120 × 100 button the radii are 63 and 60.
            float radius = Math.max(powerControl.getWidth(), powerControl.getHeight());
            AppUtils.getViewOffset(this, R.id.butMainSwitch, R.id.img_dark_frame, position);
            paint.setColor(Color.argb(180, 0, 0, 0));
            // Centre = offset + half size; for an offset of (200, 400) and 120 × 100 this is (260,
            // 450).
            darkFrameCanvas.drawCircle(position[0] + (powerControl.getWidth() / 2.0f), position[1] + (powerControl.getHeight() / 2.0f), radius/2.0f + 3, paint);
            paint.setColor(Color.argb(140, 0, 0, 0));
            darkFrameCanvas.drawCircle( position[0] + (powerControl.getWidth() / 2.0f), position[1] + (powerControl.getHeight() / 2.0f), radius/2.0f, paint);

            // Eventually, render the compass light
            if(orientation.isReady() == true)
            {
                // The compass hole is cut only when the sensor is ready, matching refreshControls,
                // which hides the compass otherwise; its radii add 6 px and 3 px.
                View compassControl = findViewById(R.id.butCompass);
                radius = Math.max(compassControl.getWidth(), compassControl.getHeight());
                AppUtils.getViewOffset(this, R.id.butCompass, R.id.img_dark_frame, position);
                paint.setColor(Color.argb(180, 0, 0, 0));
                darkFrameCanvas.drawCircle(position[0] + (compassControl.getWidth() / 2.0f), position[1] + (compassControl.getHeight() / 2.0f), radius/2.0f + 6, paint);
                paint.setColor(Color.argb(140, 0, 0, 0));
                darkFrameCanvas.drawCircle(position[0] + (compassControl.getWidth() / 2.0f), position[1] + (compassControl.getHeight() / 2.0f), radius/2.0f + 3, paint);
            }

            // render the indicator light
            View indicatorControl = findViewById(R.id.imgLightIndicator);
            // The indicator hole uses a third of its larger side as the radius, smaller than the
            // view itself.
            radius = Math.max(indicatorControl.getWidth(), indicatorControl.getHeight());
            AppUtils.getViewOffset(this, R.id.imgLightIndicator, R.id.img_dark_frame, position);
            paint.setColor(Color.argb(180, 0, 0, 0));
            // Both draws use the same radius, so the second circle covers the same area.
            darkFrameCanvas.drawCircle(position[0] + (indicatorControl.getWidth() / 2.0f), position[1] + (indicatorControl.getHeight() / 2.0f), radius / 3.0f, paint);
            paint.setColor(Color.argb(140, 0, 0, 0));
            darkFrameCanvas.drawCircle(position[0] + (indicatorControl.getWidth() / 2.0f), position[1] + (indicatorControl.getHeight() / 2.0f), radius / 3.0f, paint);

            ///Render the screen lock button
            View lockControl = findViewById(R.id.butScreenLocker);
            // The lock button gets a rounded rectangle grown by 5 px on each side, then one grown
            // by 2 px.
            int offset = 5;
            AppUtils.getViewOffset(this, R.id.butScreenLocker, R.id.img_dark_frame, position);
            paint.setColor(Color.argb(180, 0, 0, 0));
            RectF rect = new RectF(position[0] - offset, position[1]  - offset, position[0] + lockControl.getWidth() + offset,  position[1] + lockControl.getHeight() + offset );
            darkFrameCanvas.drawRoundRect(rect, 5, 5, paint);
            paint.setColor(Color.argb(140, 0, 0, 0));
            // offset - 3 equals 2, so this rectangle sits inside the first one.
            rect = new RectF(position[0] - (offset - 3), position[1]  - (offset - 3), position[0] + lockControl.getWidth() + (offset - 3),  position[1] + lockControl.getHeight() + (offset - 3) );
            darkFrameCanvas.drawRoundRect(rect, 5, 5, paint);

            //Eventually, render the ad container
            if(ads.loadState == 1)
            {
                // Records that the ad band is cut out, so the condition above stops forcing
                // redraws.
                this.adsDarkened = true;

                View adsLayout = findViewById(R.id.ads_layout);

                AppUtils.getViewOffset(this, R.id.ads_layout, R.id.img_dark_frame, position);
                // Full-width band from the ad container's top edge down by its height.
                RectF ads_rect = new RectF(0, position[1],  adsLayout.getWidth(),  position[1] + adsLayout.getHeight());
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                darkFrameCanvas.drawRect(ads_rect, paint);
            }

            //Eventually, render the progress bar
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The seek bar gets two rounded rectangles, grown by 1 px and by 3 px, so its frame
            // area is cleared as well.
            View seekBar = findViewById(R.id.sbrStrobe);
            AppUtils.getViewOffset(this, R.id.sbrStrobe, R.id.img_dark_frame, position);
            offset = 1;
            // A 1 px margin keeps the bubble edges of the bar inside the hole.
            RectF innerRect = new RectF(position[0] - offset, position[1]  - offset, position[0] + seekBar.getWidth() + offset,  position[1] + seekBar.getHeight() + offset );
            darkFrameCanvas.drawRoundRect(innerRect, 9, 9, paint);
            offset = 3;
            rect = new RectF(position[0] - offset, position[1]  - offset, position[0] + seekBar.getWidth() + offset,  position[1] + seekBar.getHeight() + offset );
            paint.setColor(Color.argb(200, 0, 0, 0));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            darkFrameCanvas.drawRoundRect(rect, 9, 9, paint);

            // update the state
            darkFrame.setImageBitmap(darkFrameBitmap);

        }


        // The overlay views are only switched when their visibility actually differs.
        if (state == 1)
        {
            // Show darkening overlay
            if (AppUtils.isViewVisible(this, R.id.img_dark_frame) == false)
                AppUtils.showView(this, R.id.img_dark_frame);
            if (AppUtils.isViewVisible(this, R.id.overlay_dark_frame) == false)
                AppUtils.showView(this, R.id.overlay_dark_frame);


            //Position the battery status display in the center of Fanslight main power button
            int[] position = new int[2];

            // Reference point is the top of the sport button in overlay coordinates.
            AppUtils.getViewOffset(this, R.id.butFanslight, R.id.img_dark_frame, position);
            int previous_y = position[1];

            int sport_button_height    = 0;
            View sport_button = findViewById(R.id.butFanslight);
            if(sport_button != null)
                sport_button_height    = sport_button.getHeight();

            int battery_status_height  = 0;
            View battery_status  = findViewById(R.id.overlay_dark_frame_batterystatus);
            if(battery_status != null)
                battery_status_height  = battery_status.getHeight();

            // Centres the battery box when it fits: a 120 px button and a 60 px box give y = top +
            // 30. A taller box cannot be centred, so it starts a third of the way down; a 120 px
            // button then gives y = top + 40.
            int diff = sport_button_height - battery_status_height;
            int y_final;

            if(diff >= 0)
            {
                y_final = previous_y + (diff/2);
            }
            else
            {
                y_final = previous_y + (sport_button_height/3);
            }

            ViewGroup  battery_layout = ((ViewGroup) findViewById(R.id.overlay_dark_frame_batterystatus));
            if(battery_layout != null)
            {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)battery_layout.getLayoutParams();
                // Only a moved box is laid out again; this runs from the global layout listener,
                // so an unconditional re-layout would start the next layout pass over and over.
                if (params.topMargin != y_final)
                {
                    params.setMargins(10, y_final, 10, 10);
                    battery_layout.setLayoutParams(params);
                }
            }


            // While dark the action bar is dark grey on both themes, so it blends with the
            // overlay.
            setActionBarColor(ColorUtils.rgb(40, 40, 40));
        }
        else
        {
            // Hidden rather than removed, so the cached bitmap survives for the next switch-on.
            if (AppUtils.isViewGone(this, R.id.img_dark_frame) == false)
                AppUtils.hideView(this, R.id.img_dark_frame);
            if (AppUtils.isViewGone(this, R.id.overlay_dark_frame) == false)
                AppUtils.hideView(this, R.id.overlay_dark_frame);

            if (themeMode == 2)
                setActionBarColor(ColorUtils.rgb(40, 40, 40));
            else
                setActionBarColor(ColorUtils.rgb(238, 238, 238));
        }
    }

    /**
     * Called on every feature launch; each of the three prompt helpers counts one more use toward
     * its own display rule.
     */
    public final void resetPrompts()
    {
        rateDialog.recordAction(1);
        shareDialog.incrementCounter(1);
        premiumDialog.addCounter(1);
    }

    /**
     * Refreshes the premium flag from the billing helper as a side effect. Premium users get no
     * ads, and no ads are shown on the very first startup either.
     */
    public final boolean shouldShowAds()
    {
        if((billing != null) && (billing.validateStaticSku("premium")) == true)
        {
            this.premium = true;
        }
        else
        {
            this.premium = false;
        }

        if(premium)
        {
            return false;
        }

        // Ads are shown only when the preference store is not in its first-startup state.
        return !BaseActivity.prefs.firstStartup;
    }

    /**
     * Receives the billing setup outcome and removes the banner if that outcome already shows
     * premium; the error argument is not inspected.
     */
    public class BillingHostListener implements IabHelper.SetupListener
    {
        public final MainActivity mainActivity = MainActivity.this;

        /**
         * Runs for both success and failure; showBannerAd re-checks ownership itself.
         */
        @Override public void onIabSetupResult(IabException result)
        {
            showBannerAd();
        }
    }

    /**
     * Passed in onCreate as billingParams.host, before the IabHelper is constructed.
     */
    public IabHelper.SetupListener billingCallback = new BillingHostListener();

    /**
     * Switches the bulb indicator between its on and off images. When updateMode is false an
     * unchanged state is skipped, which keeps the every-10 ms posts from the strobe thread cheap.
     * When it is true the image is reapplied regardless, as refreshControls and onPause need.
     */
    public final void setIndicator(boolean on, boolean updateMode)
    {
        // find the indicator
        ImageView indicator = (ImageView) findViewById(R.id.imgLightIndicator);
        // Returns silently if the layout has no indicator.
        if(indicator == null)
           return;

        // do not update if not needed
        if((updateMode != true) && (on == this.indicatorOn))
            return;

        if(!on)
            indicator.setImageResource(R.drawable.ic_greenbulb_off);

        if(on)
            indicator.setImageResource(R.drawable.ic_greenbulb_on);

        // Records the drawn state for the skip test above.
        this.indicatorOn = on;
    }

    /**
     * Draws the lock icon for lockState and enables controls. Feature buttons and the settings,
     * share and purchase menu items need the screen unlocked and previousEffect not 1.
     * refreshControls passes the overlay state here, so they are also disabled while the darkening
     * overlay is shown. Light controls and the seek bar need only the unlock.
     */
    public final void updateLockButton(int lockState, int previousEffect)
    {
        ImageButton button = (ImageButton) this.findViewById(R.id.butScreenLocker);

        if (button == null)
            return;

        // Values 0 and 3 show the open lock (dark variant on the dark theme), 1 and 4 the closed
        // lock, and 2 the warning; any other value leaves the icon unchanged.
        switch (lockState)
        {
            case 0:
            case 3:
                if (themeMode == 2)
                    button.setImageResource(R.drawable.ic_scr_lockopen_d);
                else
                    button.setImageResource(R.drawable.ic_scr_lockopen);
                break;

            case 1:
                button.setImageResource(R.drawable.ic_scr_lockclose);
                break;

            case 2:
                button.setImageResource(R.drawable.ic_scr_lockwarn);
                break;

            case 4:
                button.setImageResource(R.drawable.ic_scr_lockclose);
                break;
        }

        // Example: lockState 0 with previousEffect 1 disables the feature buttons, while the main
        // switch stays usable.
        boolean enabled = (lockState != 1) && (previousEffect != 1);
        ((ImageButton) findViewById(R.id.butWhiteBulb)).setEnabled(enabled);
        ((ImageButton) findViewById(R.id.butFanslight)).setEnabled(enabled);
        ((ImageButton) findViewById(R.id.butColorTrans)).setEnabled(enabled);
        ((ImageButton) findViewById(R.id.butLighthouse)).setEnabled(enabled);
        ((ImageButton) findViewById(R.id.butEmergencyStrobe)).setEnabled(enabled);
        ((ImageButton) findViewById(R.id.butDiscoStrobe)).setEnabled(enabled);

        setMenuItemEnabled(R.id.menu_settings, enabled);
        setMenuItemEnabled(R.id.menu_tellfriends, enabled);
        setMenuItemEnabled(R.id.menu_iap, enabled);
        // Recomputed so the main switch, max-strobe and SOS buttons depend only on the lock.
        enabled = lockState != 1;
        ((ImageButton)findViewById(R.id.butMainSwitch)).setEnabled(enabled);
        ((ImageButton)findViewById(R.id.butStrobeMax)).setEnabled(enabled);
        ((ImageButton)findViewById(R.id.butSOS)).setEnabled(enabled);

        // Set the state of seekbar widget
        if(strobeSeekBar != null)
        {
            strobeSeekBar.setEnabled(enabled);
        }

        // Animate the lock button
        if (lockState == 1)
        {
            ImageButton lockButton = (ImageButton) findViewById(R.id.butScreenLocker);
            // A pulse about the button centre between 82% and 107% scale, reversing every 750 ms
            // and repeating without end while locked.
            ScaleAnimation animation = new ScaleAnimation( 0.82f, 1.07f, 0.82f, 1.07f,  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(750);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setFillAfter(false);
            animation.setRepeatMode(Animation.REVERSE);
            lockButton.startAnimation(animation);
        }
        else
        {
            ((ImageButton) findViewById(R.id.butScreenLocker)).setAnimation(null);
        }
    }

    /**
     * State 1 shows the on image; 0 and every other value, including the 2 that toggleLight uses
     * when falling back to the screen light, show the off image, each in its theme variant.
     */
    public final void updateMainSwitch(int state)
    {
        ImageButton control = (ImageButton) findViewById(R.id.butMainSwitch);

        if(control == null)
            return;

        // The nested if/else has no braces; each inner else pairs with the nearest inner if.
        if (state == 1)
            if (themeMode == 2)
                control.setImageResource(R.drawable.main_switch_on_d);
            else
                control.setImageResource(R.drawable.main_switch_on);
        else if (state == 0)
            if (themeMode == 2)
                control.setImageResource(R.drawable.btn_main_switch_d);
            else
                control.setImageResource(R.drawable.btn_main_switch);
        else
            if (themeMode == 2)
                control.setImageResource(R.drawable.btn_main_switch_d);
            else
                control.setImageResource(R.drawable.btn_main_switch);
    }

    /**
     * 1 paints the SOS icon red, 0 paints it in the theme colour, and other values leave it as it
     * is.
     */
    public final void updateSosButton(int sos)
    {
            ImageButton button = (ImageButton) findViewById(R.id.butSOS);

            if (button == null)
                return;

            // setStrobeFrequency and refreshControls pass 1 exactly when strobePeriod is -2.
            if (sos == 1)
                button.setImageResource(R.drawable.ic_warning_red_30dp);
            else if (sos == 0)
            {
                if (themeMode == 2)
                    button.setImageResource(R.drawable.ic_warning_white_30dp);
                else
                    button.setImageResource(R.drawable.ic_warning_grey_30dp);
            }
    }

    // SOS rhythm in milliseconds
    public final int[] strobePeriods = { 310, 310, 310, 310, 310, 930, 930, 310, 930, 310, 930, 930, 310, 310, 310, 310, 310, 2170};

    /**
     * Starts one background loop that owns the LED while the activity is resumed. The loop checks
     * that it is still the current strobeThread, reads lightState and strobePeriod, and drives the
     * LED with pulseOn or pulseOff before sleeping for the matching time. It exits when
     * interrupted or replaced and always turns the LED off on the way out. onPause stops it by
     * clearing the field and interrupting.
     */
    public final void startStrobeThread()
    {
        // Only one loop may run; later calls rely on the live loop picking up new field values.
        if(strobeThread != null)
            return;

        // An anonymous subclass, so the loop reads the activity's fields directly on every pass
        // without locking.
        strobeThread = new Thread()
        {
            @Override public void run()
            {
                final int api = Build.VERSION.SDK_INT;
                // Alternates between 1 and 0 every pass, giving on, off, on, … in the periodic
                // mode.
                int turn = 1;
                // Position in the 18-entry SOS table. It advances in every mode, so switching to
                // SOS continues from the current position rather than from the start.
                int index = 0;

                try
                {
                    Thread t = Thread.currentThread();

                    // just keep it going
                    while (strobeThread == t)
                    {
                        // With the light off, the loop keeps the LED off and polls every 10 ms
                        // instead of ending, so switching on again needs no new thread.
                        if (MainActivity.this.lightState == 0)
                        {
                            // turn the light off
                            pulseOff(MainActivity.this, true);

                            // The 10 ms poll bounds how long an off-to-on change waits.
                            Thread.sleep(10, 0);

                            // reset to be sure
                            turn = 1;

                            // go to the next iteration
                            continue;
                        }

                        // Periodic strobe: on and off each last one half period.
                        if (MainActivity.this.strobePeriod > 0)
                        {
                            if (turn == 1)
                                pulseOn(MainActivity.this,true);
                            else
                                pulseOff(MainActivity.this, true);
                        }
                        else if (MainActivity.this.strobePeriod == -1)
                        {
                            // Steady mode passes false, so the legacy helper takes the
                            // applyFlashMode path each pass.
                            pulseOn(MainActivity.this,false);
                        }
                        else if(MainActivity.this.strobePeriod == -2)
                        {
                            // Even SOS positions are lit and odd ones dark; with the table, this
                            // plays three 310 ms flashes, three 930 ms flashes and three 310 ms
                            // flashes. The gaps are 310 ms, except 930 ms between groups and 2170
                            // ms after the last flash.
                            if((index & 1) == 0)
                            {
                                pulseOn(MainActivity.this,true);
                            }
                            else
                            {
                                pulseOff(MainActivity.this,true);
                            }
                        }
                        else
                        {
                            // Any other value, such as the initial 0 before setStrobeFrequency
                            // runs, keeps the LED on and is polled every 100 ms.
                            pulseOn(MainActivity.this,false);
                        }

                        // wait for the next iteration
                        if (MainActivity.this.strobePeriod > 0)
                        {
                            // Half-period sleep with the nanosecond remainder, e.g.
                            // Thread.sleep(80, 386000).
                            Thread.sleep(MainActivity.this.strobePeriod, MainActivity.this.strobePeriodNanos);
                        }
                        else if (MainActivity.this.strobePeriod == -1)
                        {
                            Thread.sleep(10, 0);
                        }
                        else if(MainActivity.this.strobePeriod == -2)
                        {
                            // Each SOS position sleeps for its own table entry, 310, 930 or 2170
                            // ms.
                            Thread.sleep(strobePeriods[index]);
                        }
                        else
                        {
                            // Slow poll for the fallback mode above.
                            Thread.sleep(100, 0);
                        }

                        // next iteration rhythmn
                        turn = 1 - turn;

                        // next SOS position
                        index++;
                        // Wraps the SOS position after entry 17, so the pattern repeats.
                        index %= 18;
                    }
                }
                catch (InterruptedException e)
                {
                    // An interrupt from onPause lands here during a sleep; the LED is switched off
                    // before the common exit below.
                    e.printStackTrace();

                    if (legacyFlash != null)
                    {
                        legacyFlash.applyFlashMode(2);
                    }
                    else if((cameraTorch != null) && (api >= Build.VERSION_CODES.M))
                    {
                        cameraTorch.turnTorchOff();
                    }
                }

                // thread has stopped so stop
                if (cameraTorch != null)
                {
                    // Runs after either a normal exit or an interrupt, so the loop never leaves
                    // the torch lit; the legacy helper is set off with the mode value pulseOff
                    // uses.
                    if(api >= Build.VERSION_CODES.M)
                    {
                        cameraTorch.turnTorchOff();
                    }
                }
                else if (legacyFlash != null)
                {
                    legacyFlash.applyFlashMode(2);
                }
            }
        };

        // Forces the LED off before the first pass, so every strobe cycle starts from a known dark
        // state.
        if (cameraTorch != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                cameraTorch.turnTorchOff();
            }
        }
        else if (legacyFlash != null)
        {
            legacyFlash.applyFlashMode(2);
        }

        // The priority is applied both before and after start.
        strobeThread.setPriority(Thread.MAX_PRIORITY);
        strobeThread.start();
        strobeThread.setPriority(Thread.MAX_PRIORITY);
    }

    /**
     * Turns the LED off through whichever helper exists. On the legacy path it writes only when
     * the current mode differs from the off value; the safe argument selects setFlashMode over
     * applyFlashMode. An indicator-off update is posted to the UI thread on every call, and
     * setIndicator drops the redundant ones.
     */
    public static void pulseOff(final MainActivity context, boolean safe)
    {
        if (context.cameraTorch != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            context.cameraTorch.turnTorchOff();
        }
        else if (context.legacyFlash != null)
        {
            // Skipping an unchanged mode avoids reapplying camera parameters every 10 ms while
            // idle.
            if (context.legacyFlash.getFlashMode() != 2)
            {
                // Only steady-on calls pass false; the strobe paths use the setFlashMode route.
                if (safe == false)
                    context.legacyFlash.applyFlashMode(2);
                else
                    context.legacyFlash.setFlashMode(2);
            }
        }


        // Update the UI
        context.runOnUiThread( new IndicatorOffRunnable(context));
    }

    /**
     * Turns the LED on through whichever helper exists. The torch path posts the indicator only
     * when turnTorchOn reports success, so a failure leaves the indicator dark. The legacy path
     * writes the on mode only when it differs and always posts its indicator update.
     */
    public static void pulseOn(final MainActivity context, boolean safe)
    {
        // Enable the flasher
        if (context.cameraTorch != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Each call asks the torch to switch on, even when it is already lit.
            if (context.cameraTorch.turnTorchOn())
            {
                context.runOnUiThread( new IndicatorOnRunnable(context));
            }
        }
        else if (context.legacyFlash != null)
        {
            // 32 is the mode value that pulseOn writes and the thread's steady mode keeps
            // applying.
            if (context.legacyFlash.getFlashMode() != 32)
            {
                if (safe == false)
                    context.legacyFlash.applyFlashMode(32);
                else
                    context.legacyFlash.setFlashMode(32);
            }

            // Update the UI
            context.runOnUiThread( new LegacyFlashIndicatorOnRunnable(context));
        }
    }

    /**
     * Reacts to the compass button. A long click (longClick 1) opens calibration. An unreliable or
     * low-accuracy sensor shows a warning, plus the calibration dialog when the light is off and
     * the screen unlocked. Otherwise it toasts the heading in degrees with its compass point.
     */
    public static void showCompass(final MainActivity context, int longClick)
    {
        final String dir[]     = { "N", "NE", "E", "SE", "S", "SW", "W", "NW", "N" };
        // Display rotation constant times 90 gives degrees, so landscape adds 90 or 270 to the
        // sensor azimuth.
        final int    rotation  = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
        final int    accuracy  = orientation.accuracy;

        if(longClick == 1)
        {
            showCalibrationDialog(context);
        }
        else if(accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE || accuracy== SensorManager.SENSOR_STATUS_ACCURACY_LOW)
        {
            // The long toast is shown in every low-accuracy case; the dialog additionally needs
            // the light off and the screen unlocked.
            AppUtils.showToast(context, "Calibration is required!", true, 0, 0);

            if((context.lightState == 0) && (context.lockState == 0))
                    showCalibrationDialog(context);
        }
        else
        {
            // Truncated to whole degrees and wrapped at 360; for example, an azimuth of 300 plus a
            // rotation of 90 gives 30.
            final int azimuth = (int) ((orientation.azimuth + rotation) % 360.0f);
            // Maps the heading to one of eight 45° sectors centred on each point. 30° gives (1 +
            // 1) / 2 = 1, NE; 100° gives (4 + 1) / 2 = 2, E; 350° gives (15 + 1) / 2 = 8, N again.
            // This is why dir lists N twice.
            final int index = ((int) (azimuth / 22.5f) + 1) / 2;

            AppUtils.showToast(context, azimuth + "° " + dir[index], false, 0, 0);
        }
    }

    /**
     * A static helper so that both the menu path and showCompass can open it with any context; its
     * only button just closes the dialog.
     */
    public static void showCalibrationDialog(Context appContext)
    {
        // Build the dialog box
        final Dialog dialog = AppUtils.createDialog(appContext, R.layout.d_calibrate_compass, R.style.Base_Dialog_NoTitle, true, false);

        // set action when the button is pressed
        final Button bCompassCalibrate = (Button) dialog.findViewById(R.id.bOK);
        // Dismissing is the button's only effect; the dialog itself carries the calibration
        // instructions.
        bCompassCalibrate.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        // open the dialog
        dialog.show();
    }

    /**
     * Runs for each orientation sample. It folds the azimuth plus display rotation into (-360,
     * 180], smooths small moves against the last angle, skips changes under half a degree, and
     * rotates the compass image with a short animation. The animation starts from the previous
     * angle and keeps the final pose. Angles are negated, so the image turns against the device
     * heading.
     */
    public OrientationSensor.SampleListener orientationListener = new OrientationSensor.SampleListener()
    {
        @Override public void onSample(long timeStamp)
        {
            // Samples before the sensor reports ready are ignored.
            if(orientation.isReady() == false)
                return;

            // Get the target angle
            float azimuth = orientation.azimuth + rotationOffset;
            // Removes whole turns while keeping the sign: 370 becomes 10 and -400 becomes -40.
            if (azimuth > 0)
                azimuth = azimuth - (float) Math.floor(Math.abs(azimuth) / 360.0f ) * 360.0f;
            else
                azimuth = azimuth + (float) Math.floor(Math.abs(azimuth) / 360.0f ) * 360.0f;

            // Values above 180 are shifted down a turn, so 200 becomes -160.
            if(azimuth > 180.0f)
                azimuth -= 360.0f;

            // Smooth small changes
            if (Math.abs(compassAngle - azimuth) < 80)
            {
                // Exponential smoothing with weight 0.8 on the old angle: old 10 and target 20
                // give 12. Jumps of 80° or more, such as crossing ±180, are applied directly so
                // the image does not sweep the long way round.
                float ratio = 0.2f;
                azimuth = (float) (compassAngle * 0.8 + azimuth * ratio);
            }

            // Build the animation
            final Animation rotation = new RotateAnimation(-compassAngle, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            // Give up if too small
            if (Math.abs(compassAngle - azimuth) < 0.5)
                return;

            // Cache the target angle
            compassAngle = azimuth;

            // Set the animation
            rotation.setDuration(50);
            rotation.setRepeatCount(0);
            // fillAfter keeps the image at the end angle, which is the start angle of the next
            // animation.
            rotation.setFillAfter(true);

            // Update the view
            compassButton.startAnimation(rotation);
        }
    };

    /**
     * Returns true while locked, and callers then consume the key or touch. The "Tap the lock
     * icon" toast appears at most once per 1800 ms, timed from lastLockTapTime.
     */
    public final boolean showLockHint()
    {
        if (lockState == 1)
        {
            // Math.abs keeps the test meaningful even if the stored time is ahead of the clock.
            if (Math.abs(SystemClock.elapsedRealtime() - lastLockTapTime) < 1800)
            {
               return true;
            }
            else
            {
               // Only a shown toast resets the timer, so holding a key does not keep pushing the
               // next hint back.
               lastLockTapTime = SystemClock.elapsedRealtime();
               AppUtils.showToast(this, "Tap the lock icon", false, 0, 0);
               return true;
            }
        }
        else
        {
            return false;
        }

    }

    // Avoid dual click
    public long lastLockTapTime = 0;
    /**
     * Set at the end of onResume; onBackPressed ignores presses within 800 ms of it.
     */
    public long lastBackTime    = 0;
    /**
     * 1 while a launch from launchFeature is pending; onPause also uses it to skip the
     * keep-torch-on step when leaving for one of this app's own screens.
     */
    public int  navigationBusy  = 0;
    /**
     * 0 for none, 1 when toggleLight asked for the camera, and 2 after that grant; onResume turns
     * the light on for 2 and resets it to 0.
     */
    public int  permissionPending = 0;

    /**
     * True strictly between the two fixed UTC instants built by AppUtils.utcDateMillis.
     */
    public final boolean isPromoActive()
    {
        return AppUtils.currentUtcMillis() > AppUtils.utcDateMillis(1, 9, 2014)
                && AppUtils.currentUtcMillis() < AppUtils.utcDateMillis(27, 9, 2014);
    }

    /**
     * Shows the app's own explanation dialog instead of calling the system request directly. The
     * listeners attached to the dialog carry the flow on from there. It does nothing when the
     * permission is already granted or permissionDialogShown is set.
     */
    public final void requestCameraPermission()
    {
        // Check if there is a permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return;
        // Prevents stacking a second explanation dialog over one already shown.
        if( permissionDialogShown) return;

        // Open the dialog box
        final Dialog alert = AppUtils.createDialog(this, R.layout.dialog_app_permission2, R.style.Base_Dialog_NoTitle, true, false);

        // Set the callback
        alert.setOnDismissListener(new CameraPermissionDismissListener(this));

        // Set the callback
        alert.setOnShowListener(new DialogShowListener(this));

        // Set the click callback
        final Button bLaunch = (Button) alert.findViewById(R.id.butOK);
        // The layout may lack the button; the dialog then still shows and can be closed by its
        // cancel behaviour.
        if (bLaunch != null)
        {
            bLaunch.setOnClickListener(new DialogDismissClickListener(this,alert));
        }

        // Show the dialog box
        alert.show();
    }

    /**
     * Plain runtime check of the CAMERA permission; toggleLight, launchFeature, onCreate, onPause
     * and onResume all gate torch use on it.
     */
    public final boolean hasCameraPermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    /**
     * Written by shouldShowAds; launchFeature reads it to choose the FansLight request code.
     */
    public boolean premium = false;
    /**
     * Read by requestCameraPermission as its one-dialog guard.
     */
    public boolean permissionDialogShown = false;

    /**
     * Refreshes the action bar icons. The battery icon comes from a cascade: charging wins over
     * full, and full wins over the level buckets. Settings, purchase and share icons follow the
     * theme, and the purchase item is hidden when there is no billing helper. Called from
     * onCreateOptionsMenu, onResume and every battery broadcast.
     */
    public final void updateMenuIcons()
    {
        int img = 0;

        // Buckets are strict: 96 gives p100, 50 gives p50 (above 45), 46 gives p50, 45 gives p40,
        // and 5 or less gives the warning icon.
        if (this.charging == true)
            img = R.drawable.ic_bar_batt_charge;
        else if (this.batteryFull)
            img = R.drawable.ic_bar_batt_full;
        else if (batteryLevel > 95)
            img = R.drawable.ic_bar_batt_p100;
        else if (batteryLevel > 85)
            img = R.drawable.ic_bar_batt_p90;
        else if (batteryLevel > 75)
            img = R.drawable.ic_bar_batt_p80;
        else if (batteryLevel > 65)
            img = R.drawable.ic_bar_batt_p70;
        else if (batteryLevel > 55)
            img = R.drawable.ic_bar_batt_p60;
        else if (batteryLevel > 45)
            img = R.drawable.ic_bar_batt_p50;
        else if (batteryLevel > 35)
            img = R.drawable.ic_bar_batt_p40;
        else if (batteryLevel > 25)
            img = R.drawable.ic_bar_batt_p30;
        else if (batteryLevel > 15)
            img = R.drawable.ic_bar_batt_p20;
        else if (batteryLevel > 5)
            img = R.drawable.ic_bar_batt_p10;
        else
            img = R.drawable.ic_bar_batt_warn;

        // setMenuItemIcon receives the menu item id and drawable; the battery item has no text,
        // only this icon.
        setMenuItemIcon(R.id.menu_battery, img);

        if (themeMode == 2)
           setMenuItemIcon(R.id.menu_settings, R.drawable.ic_settings_white_24dp);
        else
           setMenuItemIcon(R.id.menu_settings, R.drawable.ic_settings_darkgrey_24dp);

        // The menu is null until the options menu has been created, so early calls skip the hide.
        if (this.billing == null && this.menu != null)
        {
            final MenuItem item = this.menu.findItem(R.id.menu_iap);
            if (item != null)
               item.setVisible(false);
        }

        if (themeMode == 2)
            setMenuItemIcon(R.id.menu_iap, R.drawable.ic_shopping_cart_white_24dp);
        else
            setMenuItemIcon(R.id.menu_iap, R.drawable.ic_shopping_cart_dark_24dp);

        if (this.billing == null && this.menu != null)
        {
            final MenuItem item = this.menu.findItem(R.id.menu_iap);
            if (item != null)
               item.setVisible(false);
        }

        if (themeMode == 2)
            setMenuItemIcon(R.id.menu_tellfriends, R.drawable.ic_message_white_24dp);
        else
            setMenuItemIcon(R.id.menu_tellfriends, R.drawable.ic_message_darkgrey_24dp);
    }

    /**
     * Persists light off, touch mode 0 and unlocked, committing each key separately, then zeroes
     * lockState and lightState. The fields are reset even when no editor is available.
     */
    public final void resetLightPrefs()
    {
        if (prefs.editor != null)
        {
            prefs.editor.putInt("light_switch", 0);
            prefs.editor.commit();
        }
        if (prefs.editor != null)
        {
            prefs.editor.putInt("light_touchmode", 0);
            prefs.editor.commit();
        }
        if (prefs.editor != null)
        {
            prefs.editor.putInt("lock_state", 0);
            prefs.editor.commit();
        }
        // The strobe thread reads these on its next pass and turns the LED off.
        lockState = 0;
        lightState = 0;
    }

    /**
     * Rebuilds every control from the current flags. It first draws everything as off and unlocked
     * with the overlay hidden, then shows or hides the flash-only controls by flashAvailable and
     * the compass by sensor readiness. When the torch is accessible it reapplies the real switch
     * image, overlay and lock state, and finally refreshes the strobe label and banner.
     */
    public final void refreshControls()
    {
        boolean enabled         = false;
        boolean visible         = false;
        boolean lockVisible     = false;
        // Copied before updateLockButton(0,0) runs; that call only draws and never changes the
        // field.
        int lock_state          = lockState;

        // Reset all GUI elements
        updateLockButton(0,0);
        clearStrobe();
        updateMainSwitch(0);
        setIndicator(false, true);
        // Hides the overlay first; the torch branch below shows it again if needed.
        updateDarkFrame(0, false);

        // Enable not always visible buttons based on camera capability
        enabled = this.flashAvailable;
        // Flash-less devices hide the strobe controls completely; the lock button and label keep
        // their layout space as INVISIBLE.
        if (enabled)
        {
            visible = true;
            lockVisible = true;
        }
        else
        {
            visible = false;
            lockVisible = false;
        }

        // Setup the strobe buttons
        BubbleSeekBar seekbar = (BubbleSeekBar) this.findViewById(R.id.sbrStrobe);
        // Without the seek bar the rest is skipped, including the torch branch and the banner
        // check.
        if(seekbar == null)
           return;
        seekbar.setEnabled(enabled);
        seekbar.setVisibility(visible ? View.VISIBLE : View.GONE);

        ImageButton button = (ImageButton) this.findViewById(R.id.butStrobeMax);
        button.setEnabled(enabled);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);

        button = (ImageButton) this.findViewById(R.id.butDiscoStrobe);
        button.setEnabled(enabled);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);

        button = (ImageButton) this.findViewById(R.id.butScreenLocker);
        button.setEnabled(enabled);
        // INVISIBLE rather than GONE keeps the space, so the surrounding layout does not shift
        // between devices.
        button.setVisibility(lockVisible ? View.VISIBLE : View.INVISIBLE);

        TextView text = (TextView) this.findViewById(R.id.txtStrobeSpeed);
        text.setVisibility(lockVisible ? View.VISIBLE : View.INVISIBLE);

        ImageView imageView = (ImageView) this.findViewById(R.id.imgLightIndicator);
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);

        button = (ImageButton) this.findViewById(R.id.butSOS);

        if(this.strobePeriod == -2)
           updateSosButton(1);
        else
           updateSosButton(0);

        button.setEnabled(enabled);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Compass buttons follow sensor readiness rather than flash support.
        enabled = this.orientation.isReady();
        visible = enabled;
        button = (ImageButton) this.findViewById(R.id.butCompass);
        button.setEnabled(enabled);
        button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        button = (ImageButton) this.findViewById(R.id.butCompassPointer);
        button.setEnabled(enabled);
        button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);


        // Only a drivable torch restores the real switch, overlay and lock visuals; otherwise the
        // off and unlocked look from the top stays.
        if (this.torchAccessible)
        {
            lock_state = this.lockState;

            //reset states
            clearStrobe();
            updateMainSwitch(this.lightState);

            // Show the darkening if required
            int dark_state = 0;
            // The overlay is shown only while the light is on and the darkening preference is
            // enabled.
            if (this.torchAccessible == true && this.lightState == 1 && BaseActivity.prefs.getBoolean("pref_darkening", false) == true)
                dark_state = 1;
            updateDarkFrame(dark_state,false);

            // Passing the overlay state as previousEffect disables the feature buttons and menu
            // items while the screen is darkened.
            updateLockButton(lock_state,dark_state);

        }

        updateStrobeSpeedText();

        // Manage the ad view
        showBannerAd();
    }

    public final void clearStrobe()
    {
    }

    /**
     * Tears down the static billing helper before the framework teardown. Clearing the static
     * field makes later null checks, such as those in updateMenuIcons, shouldShowAds and
     * launchFeature, treat billing as absent.
     */
    @Override public void onDestroy()
    {
        IabHelper helper = billing;
        if(helper != null)
        {
            // setupDone is cleared before dispose, and the listener and settings are dropped after
            // it.
            helper.setupDone = false;
            helper.dispose();
            helper.purchaseListener = null;
            helper.settings = null;
        }

        billing = null;

        super.onDestroy();
    }

    /**
     * Reapplies the English locale after every configuration change, so rotation does not switch
     * the language.
     */
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        AppUtils.setLocale(this, "en");
    }

    /**
     * Builds the screen once per activity instance. It seeds preference defaults and creates the
     * orientation sensor, layout, flash helper, prompt helpers, billing and ads. It then
     * normalises the saved light, lock and strobe preferences for this start and wires every
     * control. Hardware detection and state restore are left to onResume.
     */
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setTitle("");

        // Initialize some settings
        prefs.putIntIfAbsent("light_switch", 0);
        // putIntIfAbsent leaves existing user values alone, so these only seed a fresh install.
        prefs.putIntIfAbsent("light_touchmode", 0);
        prefs.putIntIfAbsent("strobe_frequency_bar", 10);
        prefs.putIntIfAbsent("lock_state", 0);

        prefs.putIntIfAbsent("gui_whitebulb_seekbar_val", 100);
        prefs.putIntIfAbsent("gui_colorbulb_seekbar_val", 50);
        prefs.putIntIfAbsent("gui_colortrans_seekbar_val", 50);
        prefs.putIntIfAbsent("gui_lighthouse_seekbar_val", 50);
        prefs.putIntIfAbsent("gui_emergency_seekbar_val", 50);
        prefs.putIntIfAbsent("gui_fanlight_seekbar_val", 7);
        prefs.putIntIfAbsent("gui_disco_seekbar_val", 80);

        prefs.putIntIfAbsent("gui_screen_flash_val", 0);
        prefs.putIntIfAbsent("gui_screen_emergency_val", 1);
        prefs.putIntIfAbsent("gui_screen_colortrans_val", 5);

        prefs.putIntIfAbsent("gui_nv_light_val", 0);
        prefs.putIntIfAbsent("gui_nv_filter_type_val", 1);
        prefs.putIntIfAbsent("gui_nv_filter_mono_val", 1);
        prefs.putIntIfAbsent("gui_nv_filter_spain_val", 100);
        prefs.putIntIfAbsent("gui_nv_sensitivity", 50);
        prefs.putIntIfAbsent("gui_nv_alg_val2", 0);

        // Allocate the orientation manager
        OrientationSensor.SensorConfig config = new OrientationSensor.SensorConfig();
        config.enabled = true;
        // Filter setting handed to the sensor helper together with the listener below.
        config.alpha   = 0.87f;
        config.listener = orientationListener;
        // Assigned to a static field, so the listener and static helpers reach it without an
        // instance.
        this.orientation    = new OrientationSensor(this, config);

        // Set the UI layout and locale
        AppUtils.setLocale(this, "en");
        this.setContentView(R.layout.a_framework);

        // Allocate helpers
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // API 23+ drives the torch directly; older versions go through the camera helper
            // opened on camera 0.
            this.cameraTorch = new FlashController(this);
            this.legacyFlash  = null;
        }
        else
        {
            this.legacyFlash = new CameraController(this, 0);
            this.cameraTorch = null;
        }

        this.vibrationHelper = new VibrationHelper(this);

        // Rating prompt; its settings are written straight after construction, before any use.
        this.rateDialog = new FeedbackPrompter(this, prefs, tracker, 0, false);
        this.rateDialog.rateMode = "SimpleRate";
        this.rateDialog.promptThreshold = 21;
        this.rateDialog.dialogIcon = R.layout.dialog_app_feedback_v5;
        this.rateDialog.appIcon = R.drawable.ic_star_fans;
        this.rateDialog.title = "Fans Flashlight";

        // Share prompt shown from onBackPressed and after FansLight returns with request code 2.
        this.shareDialog = new RatePrompt(this, prefs, tracker, true);
        this.shareDialog.rateMode = "SimpleRateWhatsApp";
        this.shareDialog.launchThreshold = 23;
        this.shareDialog.dialogLayout = R.layout.dialog_app_tellfriends_v4;
        this.shareDialog.appImage = R.drawable.ic_highlight_white_48dp;
        this.shareDialog.shareTitle = "Fans Flashlight";
        this.shareDialog.shareText = "Check out this awesome flashlight app for sports fans:";

        // Purchase prompt used by the IAP menu item and the back handler.
        this.premiumDialog = new PurchasePrompt(this, prefs);
        this.premiumDialog.type = "SimpleRate";
        this.premiumDialog.threshold = 29;

        // Looks up stored type markers; launchFeature asks it for the app-of-the-day marker.
        this.appOfTheDay = new PrefTypeChecker(this, prefs);

        // Setup the billing item
        this.billingParams = new IabHelper.Settings2();
        // The settings object is filled before the helper is built, so the helper reads a complete
        // configuration and calls billingCallback when setup ends.
        this.billingParams.prefs = prefs;
        this.billingParams.debug = true;
        this.billingParams.message = "You aro PRO! Thank you.";
        this.billingParams.skuList = Arrays.asList("premium");
        this.billingParams.host = this.billingCallback;
        this.billingParams.payloadList = Arrays.asList("018E1FBAB696A7FB05E2F34A22A315817EBF0DF2049BEBC7797A1F979A930391CB18F376CA5AD43CD1A567472795E2D30D2FB3232E266C6CCE83FC0BB642A2E78E315E4E72E20CADC9");
        this.billingParams.queryOnSetup = true;
        try
        {
            // On IabException the static billing field is left as it was, null on a first start,
            // and every purchase feature is skipped.
            this.billing = new IabHelper(this, this.billingParams,  false);
        }
        catch(IabException e)
        {
        }

        // Allocate the ads
        this.ads = new AdManager(adCallback, this, prefs, this.shouldShowAds(), 3,
                "0184723BBE3E5D71F064EADC2E2D8E3247F69D0FD912B23EA256BB5F7DE1506E6D50CF1DBF96C1F1CF84ADCBEAE8CC44FA37EFA5EA9956BEF7C639C97AAA65315CED69CE847631BCD6",
                "01FCC21774BDB2630456786AEAD1BEA5F2F1207D105B4E46E32524E841C1B682EDED1DF714684E7887E26571F73E412C66489C2F5D75ADD7C5EF7127FEE6B24897848022E1E87F131D",
                62,
                false);

        // The padding object is stored on the manager and reused below when the banner is
        // attached.
        this.ads.setPadding(new AdManager.Padding(ColorUtils.rgb(255, 198, 0), 5, 0, 0, 0));

        // Set up the banner
        if (ads.enabled)
        {
            // Any earlier banner is destroyed before a new AdView is created.
            ads.destroyBanner();
            ads.banner = new AdView(ads.context);
            ads.banner.setAdSize(AdSize.SMART_BANNER);
            // The same encoded string given to AdManager is decoded here; a null result drops the
            // banner instead of requesting ads with no unit id.
            if (app.ads.AppUtils.decode01("0184723BBE3E5D71F064EADC2E2D8E3247F69D0FD912B23EA256BB5F7DE1506E6D50CF1DBF96C1F1CF84ADCBEAE8CC44FA37EFA5EA9956BEF7C639C97AAA65315CED69CE847631BCD6") == null)
            {
                ads.destroyBanner();
            }
            else
            {
                ads.banner.setAdUnitId(app.ads.AppUtils.decode01("0184723BBE3E5D71F064EADC2E2D8E3247F69D0FD912B23EA256BB5F7DE1506E6D50CF1DBF96C1F1CF84ADCBEAE8CC44FA37EFA5EA9956BEF7C639C97AAA65315CED69CE847631BCD6"));
                ads.banner.setAdListener(new BannerAdListener(ads));
                ads.setPadding(ads.padding);

                // The container's background is made transparent so that only the banner draws
                // there.
                ViewGroup adsBackground = (ViewGroup) ((Activity) ads.context).findViewById(R.id.ads_layout);
                if (adsBackground != null)
                    adsBackground.setBackgroundColor(0);

                int margin = ads.padding.bottom;
                ViewGroup adsLayout = (ViewGroup) ((Activity) ads.context).findViewById(R.id.ads_layout);

                // The banner is attached according to the container's layout class; each branch
                // sizes the container through computeAdHeight and records its id on the manager.
                if (adsLayout instanceof LinearLayout)
                {
                    LinearLayout layout = (LinearLayout) adsLayout;
                    adsLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ads.computeAdHeight(2, 4, 0, margin)));
                    adsLayout.setMinimumHeight(ads.computeAdHeight(2, 3, 0, margin));
                    layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ads.banner.setLayoutParams(params);
                    layout.addView(ads.banner);
                    ads.containerId = R.id.ads_layout;
                }

                if (adsLayout instanceof FrameLayout)
                {
                    FrameLayout layout = (FrameLayout) adsLayout;
                    adsLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ads.computeAdHeight(2, 4, 0, margin)));
                    adsLayout.setMinimumHeight(ads.computeAdHeight(2, 3, 0, margin));
                    ads.banner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 81));
                    layout.addView(ads.banner);
                    ads.containerId = R.id.ads_layout;
                }

                if (adsLayout instanceof RelativeLayout)
                {
                    RelativeLayout layout = (RelativeLayout) adsLayout;
                    adsLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ads.computeAdHeight(2, 4, 0, margin)));
                    adsLayout.setMinimumHeight(ads.computeAdHeight(2, 3, 0, margin));
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ads.banner.setLayoutParams(params);
                    layout.addView(ads.banner);
                    ads.containerId = R.id.ads_layout;
                }

                // Starts the first banner request once the view is attached.
                ads.retryBanner();
            }
        }

        // Set up the interstitial
        if (ads.enabled)
        {
            // The interstitial is shown later from launchFeature through ads.showInterstitial.
            ads.interstitial = new InterstitialAd(ads.context);
            ads.interstitial.setAdUnitId(app.ads.AppUtils.decode01("01FCC21774BDB2630456786AEAD1BEA5F2F1207D105B4E46E32524E841C1B682EDED1DF714684E7887E26571F73E412C66489C2F5D75ADD7C5EF7127FEE6B24897848022E1E87F131D"));
            ads.interstitial.setAdListener(new InterstitialAdListener(ads));
            ads.retryInterstitial();
        }

        // Configure and start the ads SDK
        if (ads.enabled)
        {
            // Chooses request settings from the manager's kind: 1 marks requests child-directed
            // and under age with the G rating, 2 marks them not child-directed with T, and 3 only
            // caps at T. Other values keep the SDK defaults.
            int rating = ads.kind;
            if (rating == 1)
            {
                MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                        .setTagForChildDirectedTreatment(1).setTagForUnderAgeOfConsent(1).setMaxAdContentRating("G")
                        .build());
            }
            else if (rating == 2)
            {
                MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating("T").setTagForChildDirectedTreatment(0).setTagForUnderAgeOfConsent(0)
                        .build());
            }
            else if (rating == 3)
            {
                MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating("T").build());
            }
            // Initialization comes after the request configuration, so the first requests carry
            // it.
            MobileAds.initialize(ads.context, new InitListener(ads));
        }

        // The screen always starts unlocked; onPause will store the lock again if it is set later.
        if (prefs.getIntOrDefault("lock_state", 0) != 0)
        {
            if (prefs.editor != null)
            {
                prefs.editor.putInt("lock_state", 0);
                prefs.editor.commit();
            }
        }

        // With startup mode on and permission granted, light_switch becomes 1, and onResume then
        // reads it and switches the light on. Without both, it is stored as 0. In both branches
        // the strobe bar returns to 10 unless it should be remembered.
        if (prefs.getBoolean("pref_startup_mode", false) && hasCameraPermission())
        {
            if (prefs.getIntOrDefault("light_touchmode", 0) != 0)
            {
                if (prefs.editor != null)
                {
                    prefs.editor.putInt("light_touchmode", 0);
                    prefs.editor.commit();
                }
            }
            if (prefs.getIntOrDefault("light_switch", 0) != 1)
            {
                if (prefs.editor != null)
                {
                    prefs.editor.putInt("light_switch", 1);
                    prefs.editor.commit();
                }
            }
            // 10 is the top bar position, which setStrobeFrequency turns into a steady light.
            if (!prefs.getBoolean("pref_strobe_remember", false) && prefs.getIntOrDefault("strobe_frequency_bar", 0) != 10)
            {
                if (prefs.editor != null)
                {
                    prefs.editor.putInt("strobe_frequency_bar", 10);
                    prefs.editor.commit();
                }
            }
        }
        else
        {
            if (prefs.getIntOrDefault("light_touchmode", 0) != 0)
            {
                if (prefs.editor != null)
                {
                    prefs.editor.putInt("light_touchmode", 0);
                    prefs.editor.commit();
                }
            }
            if (prefs.getIntOrDefault("light_switch", 0) != 0)
            {
                if (prefs.editor != null)
                {
                    prefs.editor.putInt("light_switch", 0);
                    prefs.editor.commit();
                }
            }
            if (!prefs.getBoolean("pref_strobe_remember", false) && prefs.getIntOrDefault("strobe_frequency_bar", 0) != 10)
            {
                if (prefs.editor != null)
                {
                    prefs.editor.putInt("strobe_frequency_bar", 10);
                    prefs.editor.commit();
                }
            }
        }

        // Check if we did start from widget
        Bundle extras = this.getIntent().getExtras();

        // Launches from a widget start with the light off and a steady-light bar, overriding
        // startup mode.
        if (extras != null)
        {
            String caller = extras.getString("Caller");

            if (caller != null)
            {
                if (caller.contains("Widget"))
                {
                    if (prefs.editor != null)
                    {
                        prefs.editor.putInt("light_switch", 0);
                        prefs.editor.commit();
                    }

                    if (prefs.editor != null)
                    {
                        prefs.editor.putInt("strobe_frequency_bar", 10);
                        prefs.editor.commit();
                    }
                }
            }
        }

        // Check for first startup
        if (prefs.firstStartup)
        {
            // A first start always begins with the light off.
            if (prefs.editor != null)
            {
                prefs.editor.putInt("light_switch", 0);
                prefs.editor.commit();
            }
        }

        // Set the seekbar strobe touch
        this.strobeSeekBar = (BubbleSeekBar) findViewById(R.id.sbrStrobe);
        // Section text and progress listener are attached before the stored value is applied
        // below.
        this.strobeSeekBar.setCustomSectionTextArray(new BubbleSeekBarNoOpListener(this));
        this.strobeSeekBar.setProgress(10);
        this.strobeSeekBar.setOnProgressChangedListener    (new StrobeSeekBarListener(this));

        // set the seekbar start position
        this.strobeBar = prefs.getIntOrDefault("strobe_frequency_bar", 0);
        // Out-of-range values become 10: 12 becomes 10 and -1 becomes 10 as well, rather than 0.
        if (this.strobeBar > 10)
            this.strobeBar = 10;
        if (this.strobeBar < 0)
            this.strobeBar = 10;
        // Bar 5 gives 50, about 6.22 Hz; bar 0 gives SOS and bar 10 gives a steady light.
        setStrobeFrequency(this.strobeBar*10);
        strobeSeekBar.setProgress(strobeBar);

        // set the sos button click callback
        ImageButton butSos = (ImageButton) findViewById(R.id.butSOS);
        // The SOS icon starts in the theme colour; refreshControls repaints it from strobePeriod
        // in onResume.
        butSos.setOnClickListener(new SosClickListener(this));
        updateSosButton(0);

        // set the click callback
        ImageButton butStrobeMax = (ImageButton) findViewById(R.id.butStrobeMax);
        butStrobeMax.setOnClickListener(new StrobeMaxClickListener(this));

        // Setup buttons
        ImageButton buttonTmp = (ImageButton) findViewById(R.id.butWhiteBulb);
        buttonTmp.setOnClickListener(new WhiteBulbClickListener(this));

        buttonTmp = (ImageButton) findViewById(R.id.butColorTrans);
        buttonTmp.setOnClickListener(new ColorTransClickListener(this));

        buttonTmp = (ImageButton) findViewById(R.id.butLighthouse);
        buttonTmp.setOnClickListener(new LighthouseClickListener(this));

        buttonTmp = (ImageButton) findViewById(R.id.butEmergencyStrobe);
        buttonTmp.setOnClickListener(new EmergencyStrobeClickListener(this));

        buttonTmp = (ImageButton) findViewById(R.id.butDiscoStrobe);
        buttonTmp.setOnClickListener(new DiscoStrobeClickListener(this));

        buttonTmp = (ImageButton) findViewById(R.id.butFanslight);
        buttonTmp.setOnClickListener(new FansLightClickListener(this));


        final ImageButton mainSwitch = (ImageButton) findViewById(R.id.butMainSwitch);
        // The main switch has both a click and a touch listener.
        mainSwitch.setOnClickListener(new PowerClickListener(this));
        mainSwitch.setOnTouchListener(new MainSwitchTouchListener(this));

        buttonTmp = (ImageButton) findViewById(R.id.butCompassPointer);
        buttonTmp.setOnClickListener(new CompassClickListener(this));
        buttonTmp.setOnLongClickListener(new CompassLongClickListener(this));

        buttonTmp = (ImageButton) findViewById(R.id.butScreenLocker);
        buttonTmp.setOnClickListener(new ScreenLockClickListener(this));

        // Unlocked look at creation; onResume restores the real lock state through
        // refreshControls.
        updateLockButton(0, 0);

        // Set the overlay
        final ImageView darkFrame = (ImageView) findViewById(R.id.img_dark_frame);
        // The overlay takes touches without acting, and is neither enabled nor focusable.
        darkFrame.setOnTouchListener(new NoOpTouchListener(this));
        darkFrame.setEnabled(false);
        darkFrame.setFocusable(false);
        // Its global layout callback is the route by which updateDarkFrame runs after every layout
        // pass, once the overlay view has a real size.
        darkFrame.getViewTreeObserver().addOnGlobalLayoutListener(new DarkeningLayoutListener(this));

    }

    /**
     * Inflates the menu, lets the base class add its part, then sets the theme and battery icons
     * on the inflated items.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        boolean resVal = super.onCreateOptionsMenu(menu);
        // Runs after inflation so that the battery, settings, purchase and share items exist when
        // their icons are set.
        this.updateMenuIcons();
        return resVal;
    }

    /**
     * Maps menu ids to features. Rate and help are handled here, the battery item shows a status
     * toast, and unknown ids go to the base class.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        String action = null;

        switch (item.getItemId())
        {
            case R.id.menu_settings:
                this.launchFeature("Settings");
                return true;

            case R.id.menu_compasscalib:
                this.launchFeature("CompassCalibration");
                return true;

            case R.id.menu_rate:
                // Logged only when the activity is not finishing and the dialog reports that it
                // was shown.
                action = (!((Activity) this.rateDialog.context).isFinishing() && this.rateDialog.showRateDialog(false)) ? "Rate" : null;
                if (action != null)
                    tracker.logFeature("Click", "Menu", action);
                return true;

            case R.id.menu_help:
                action = "Help";
                tracker.logFeature("Click", "Menu", action);
                Integer contentView = R.layout.d_help;
                // The help content is inflated separately and placed inside the dialog's scroll
                // view.
                Dialog helpDialog = AppUtils.createDialog(MainActivity.this, R.layout.dialog_help, R.style.Base_Dialog_NoTitle, true, false);
                AppUtils.setDialogTextById(helpDialog, R.id.txtTitle, action);
                ScrollView scrollView = ((ScrollView) helpDialog.findViewById(R.id.layoutContent));
                LayoutInflater i = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = i.inflate(contentView, null);
                scrollView.addView(v);
                final Button bOK = (Button) helpDialog.findViewById(R.id.bOK);
                bOK.setOnClickListener(new DismissDialogOnClickListener(helpDialog));
                helpDialog.show();
                return true;

            case R.id.menu_iap:
                this.launchFeature("IAP");
                return true;

            case R.id.menu_nightvision:
                this.launchFeature("NightVision");
                return true;

            case R.id.menu_colorbulb:
                this.launchFeature("ColorBulb");
                return true;

            case R.id.menu_promocode:
                this.launchFeature("PromoCode");
                return true;

            case R.id.menu_restorepurchase:
                this.launchFeature("RestoreIAP");
                return true;

            case R.id.menu_tellfriends:
                this.launchFeature("TellFriends");
                return true;

            case R.id.menu_battery:
                action = "Battery";
                tracker.logFeature("Click", "ActionBar", action);
                String chargeState = null;
                String message = null;
                // Full wins over level; the charging line is added only when not full, e.g.
                // "Battery Level = 80%" followed by "> Charging Battery <".
                if (batteryFull)
                    message = "Battery is Full";
                else
                {
                    if (charging)
                        chargeState = "> Charging Battery <";
                    message = "Battery Level = " + batteryLevel + "%";
                }
                if (chargeState != null)
                    AppUtils.showToast(this, message + "\n" + chargeState, false, 0, 0);
                else
                    AppUtils.showToast(this, message, false, 0, 0);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saves the light and lock state and stops the strobe thread, turning the LED off. It pauses
     * the banner and releases the legacy preview. If the user chose to keep the light on after
     * leaving, a new torch controller switches it back on. Finally it stops the orientation
     * sensors.
     */
    @Override public void onPause()
    {
        // Save states
        if (prefs.editor != null)
        {
            // onResume reads this back; it also feeds the keep-on decision further down.
            prefs.editor.putInt("light_switch", this.lightState);
            prefs.editor.commit();
        }

        if (prefs.editor != null)
        {
            prefs.editor.putInt("lock_state", this.lockState);
            prefs.editor.commit();
        }

        if (prefs.editor != null)
        {
            prefs.editor.putInt("light_touchmode", 0);
            prefs.editor.commit();
        }

        // Captured once for the several API checks below.
        int api = Build.VERSION.SDK_INT;

        // Stop the strobe thread
        if (this.strobeThread != null)
        {
            // The field is cleared before the interrupt, so the loop sees that it is no longer
            // current and exits; its way out turns the torch off, so it must end before the
            // keep-on step below.
            Thread oldThread = this.strobeThread;
            this.strobeThread = null;
            oldThread.interrupt();
            try
            {
                // Waits at most 500 ms; if the loop is still inside a long sleep, the code carries
                // on and the explicit turn-off below runs regardless.
                oldThread.join(500);
            }
            catch (InterruptedException e)
            {
                // The thread turns the LED off on its own way out
            }

            // Turns the LED off even if the loop has not finished its own exit yet.
            if (this.legacyFlash != null)
            {
                this.legacyFlash.applyFlashMode(2);
            }
            else if ((this.cameraTorch != null) && (api >= Build.VERSION_CODES.M))
            {
                this.cameraTorch.turnTorchOff();
            }
        }

        // Also covers the case where no thread was running.
        if (this.legacyFlash != null)
        {
            this.legacyFlash.applyFlashMode(2);
        }
        else if ((this.cameraTorch != null) && (api >= Build.VERSION_CODES.M))
        {
            this.cameraTorch.turnTorchOff();
        }

        // Forced update so that the indicator is dark when the activity returns.
        setIndicator(false, true);


        if (ads.enabled && ads.banner != null)
        {
            ads.banner.pause();
        }

        // Releases the legacy camera preview while paused; onResume starts the camera again during
        // detection.
        if (this.legacyFlash != null)
            this.legacyFlash.stopPreview();

        // Keep the torch on after leaving if requested
        if (this.torchAccessible && (this.navigationBusy != 1))
        {
            // Value just saved from lightState; 1 means the light was on when leaving.
            int light_exit_flash = prefs.getIntOrDefault("light_switch", 0);

            if (light_exit_flash != 0)
            {
                if (prefs.getBoolean("pref_exit_mode", true))
                {
                    if (light_exit_flash == 1)
                    {
                        if (api < Build.VERSION_CODES.M)
                            ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW);
                        else if (hasCameraPermission())
                        {
                        // A separate controller switches the torch on, so the light stays lit
                        // after the app leaves the foreground; this happens only on API 23+ with
                        // camera permission and the exit preference on, which defaults to true.
                        final FlashController cam = new FlashController(this);
                        cam.turnTorchOn();
                        }
                    }
                }
            }
        }

        // Stop the orientation sensors
        this.orientation.unregisterSensors();
        // Clears the orientation state, so stale samples are not used after resuming.
        this.orientation.resetState();

        // Over and out
        super.onPause();
    }

    /**
     * Prepares the screen each time it returns to the foreground. It applies brightness,
     * re-registers the orientation sensors and re-detects camera, flash and torch support. It
     * shows one warning for a failed detection, picks the theme, restores light and lock from
     * prefs, rebuilds all controls and theme drawables, and restarts the strobe thread when
     * needed. It then resumes the ads, checks the prompts and clears navigationBusy.
     */
    @Override public void onResume()
    {
        int api = Build.VERSION.SDK_INT;

        // Initialize the GUI
        super.onResume();

        // Setup the brightness
        if (prefs.getBoolean("pref_brightness", true))
        {
            // The brightness preference defaults to true; otherwise -1 is passed to
            // AppUtils.setScreenBrightness.
            AppUtils.setScreenBrightness(this, 1f);
        }
        else
        {
            AppUtils.setScreenBrightness(this, -1f);
        }

        // compute rotation angle
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Rotation constant 0–3 times 90, e.g. 1 gives 90 degrees; used by orientationListener.
        this.rotationOffset = display.getRotation() * 90.0f;

        // Hook the compass button
        this.compassButton = (ImageButton) this.findViewById(R.id.butCompass);

        // Restart the orientation sensors
        this.orientation.unregisterSensors();
        this.orientation.resetState();
        // The sensors are unregistered first, so registering again does not add duplicate
        // listeners.
        this.orientation.config.rate = 2;

        if(orientation.sensorManager != null)
        {
            if (orientation.config.enabled == true)
            {
                orientation.accelSensor = orientation.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

                if(orientation.accelSensor!=null)
                {
                    // A failed registration nulls the sensor field, which then records that the
                    // sensor is not in use.
                    if(!orientation.sensorManager.registerListener(orientation, orientation.accelSensor, orientation.config.rate))
                        orientation.accelSensor = null;
                }
            }

            if(orientation.config.enabled)
            {
                orientation.magSensor = orientation.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

                if (orientation.magSensor != null)
                {
                    if (!orientation.sensorManager.registerListener(orientation, orientation.magSensor, orientation.config.rate))
                        orientation.magSensor = null;
                }
            }
        }

        // All capability flags start false, so a failed detection below leaves the light controls
        // disabled.
        this.cameraAccessible         = false;
        this.flashAccessible          = false;
        this.torchAccessible          = false;
        this.flashAvailable           = false;
        this.cameraAvailable          = false;

        // Detection result: 1=ok, 2=no camera, 4=camera not accessible, 5=torch not supported
        int status;

        // Detect camera flash support
        if (this.cameraTorch != null)
        {
             // cameraTorch exists only on API 23+, so this branch always runs when the outer one
             // does.
             if (api >= Build.VERSION_CODES.M)
             {
                    if (this.cameraTorch.initialized == false)
                        this.cameraTorch.detectCameras();

                    boolean hasCamera;
                    if (!FlashController.hasCameraPermission(this.cameraTorch.context))
                    {
                        PackageManager packageManager = this.cameraTorch.context.getPackageManager();
                        // Without permission the camera list cannot be read, so the package
                        // manager's camera feature is used as the existence test.
                        hasCamera = packageManager != null && packageManager.hasSystemFeature("android.hardware.camera.any");
                    }
                    else
                    {
                        hasCamera = this.cameraTorch.cameraCount > 0;
                    }
                    this.cameraAvailable = hasCamera;
                    // Flash availability and torch control both come from hasFlashUnit, and flash
                    // access is assumed on this path.
                    this.flashAvailable = this.torchAccessible = this.cameraTorch.hasFlashUnit();
                    this.flashAccessible = true;
             }

            if (this.cameraAvailable)
            {
                if (this.torchAccessible == false)
                    status = 5;
                else
                    status = 1;
            }
            else
            {
                status = 2;
            }
        }
        else
        {
            if (this.legacyFlash == null)
            {
                status = 1;
            }
            else if (Math.min(this.legacyFlash.getCameraCount(), 1) != 0)
            {
                // Show the status
                this.cameraAvailable    = true;
                // With at least one camera reported, flash presence comes from the package
                // manager, and torch support from the opened camera below.
                this.flashAvailable     = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

                // A camera that fails to open sets cameraAccessible and reports status 4.
                if (this.legacyFlash.startCamera() != true)
                {
                    this.legacyFlash.stopPreview();
                    this.cameraAccessible = true;
                    status = 4;
                }
                else
                {
                    flashAccessible = true;
                    // The assignment both stores torch support and tests it; an unsupported torch
                    // releases the preview and reports status 5.
                    if (!(this.torchAccessible = this.legacyFlash.isSupported()))
                    {
                        this.legacyFlash.stopPreview();
                        status = 5;
                    }
                    else
                    {
                        status = 1;
                    }
                }
            }
            else
            {
                this.legacyFlash.stopPreview();
                status = 2;
            }
        }

        // Report the detection result once
        if (this.hasCameraPermission())
        {
            // Warnings appear only with permission granted; a missing permission is handled by the
            // permission dialog instead.
            if (status == 4)
            {
                if (this.accessWarningShown == false)
                {
                    AppUtils.showToast(this, "Flash is not accessible!", false, 0, 0);
                    this.accessWarningShown = true;
                }
            }
            else if (status == 5)
            {
                if (this.accessWarningShown == false)
                {
                    AppUtils.showToast(this, "Torching is not supported!", false, 0, 0);
                    this.accessWarningShown = true;
                }
            }
            else
            {
                // A successful or no-camera detection re-arms the one-time warning.
                this.accessWarningShown = false;
            }
        }

        // Clears any stale guard before controls become usable again.
        this.switchBusy = false;

        // Detect the current theme
        String theme = prefs.getString("pref_theme", "2");
        // The preference defaults to "2" and unknown values stay on 2, so the dark theme is the
        // fallback.
        this.themeMode = 2;
        if(theme.equals("1"))
           this.themeMode = 1;
        if(theme.equals("2"))
           this.themeMode = 2;
        // Automatic theme: light from 06:00 up to 17:59 local time, dark otherwise; it is only
        // re-evaluated at the next onResume.
        if(theme.equals("3"))
        {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if (hour < 18 && hour >= 6)
                this.themeMode = 1;
            else
                this.themeMode = 2;
        }

        // Restore the flash if possible
        if(this.torchAccessible == false)
        {
            // Without a drivable torch the stored state is cleared, so the screen comes back off
            // and unlocked.
            this.resetLightPrefs();
        }
        else
        {
            // Update all needed states
            this.lightState = prefs.getIntOrDefault("light_switch", 0);
            // Restored from onPause, so a lock survives leaving and returning, although onCreate
            // resets it for a new instance.
            this.lockState = prefs.getIntOrDefault("lock_state", 0);
            this.vibrateEnabled = prefs.getBoolean("pref_vibrate", true);

            // Turn the light on after the permission was granted
            if (this.permissionPending == 2)
            {
                // Completes the switch-on that started before the permission dialog, and stores it
                // so that onPause keeps it.
                this.permissionPending = 0;
                this.lightState = 1;
                if (prefs.editor != null)
                {
                    prefs.editor.putInt("light_switch", 1);
                    prefs.editor.commit();
                }
            }
        }

        // Update the GUI
        this.darkFrameBitmap = null;
        // The cached overlay was dropped just above, so refreshControls redraws it at the current
        // size and theme.
        this.refreshControls();
        LinearLayout layout = (LinearLayout)this.findViewById(R.id.llBackground);

        if(this.themeMode == 2)
        {
            View background = findViewById(R.id.llBackground);
            if(background != null) background.setBackgroundResource(R.drawable.bg5_dark);

            View middleBackground = findViewById(R.id.llMiddleBackground);
            if(middleBackground != null) middleBackground.setBackgroundResource(R.drawable.bg_utils_elements_dark);
        }
        else
        {
            View background = findViewById(R.id.llBackground);
            if(background != null) background.setBackgroundResource(R.drawable.bg5);

            View middleBackground = findViewById(R.id.llMiddleBackground);
            if(middleBackground != null) middleBackground.setBackgroundResource(R.drawable.bg_utils_elements);
        }

        // Theme drawables are set after refreshControls, so these images replace the ones it left.
        if(themeMode == 2)
        {
            AppUtils.setImageResourceById(this, R.id.butDiscoStrobe, R.drawable.btn_switch_disco_d);
            AppUtils.setImageResourceById(this, R.id.butColorTrans,  R.drawable.btn_switch_colortrans_d);
            AppUtils.setImageResourceById(this, R.id.butLighthouse,  R.drawable.btn_switch_lighthouse_d);
            AppUtils.setImageResourceById(this, R.id.butEmergencyStrobe,R.drawable.btn_switch_emergency_d);
            AppUtils.setImageResourceById(this, R.id.butWhiteBulb,   R.drawable.btn_switch_screenlight_d);
            AppUtils.setImageResourceById(this, R.id.butFanslight,   R.drawable.btn_sport_switch_d);

            AppUtils.setImageResourceById(this, R.id.butStrobeMax,   R.drawable.ic_highlight_white_30dp);
            AppUtils.setImageResourceById(this, R.id.butCompass,     R.drawable.ic_compass2_d);
        }
        else
        {
            AppUtils.setImageResourceById(this, R.id.butDiscoStrobe, R.drawable.btn_switch_disco);
            AppUtils.setImageResourceById(this, R.id.butColorTrans,  R.drawable.btn_switch_colortrans);
            AppUtils.setImageResourceById(this, R.id.butLighthouse,  R.drawable.btn_switch_lighthouse);
            AppUtils.setImageResourceById(this, R.id.butEmergencyStrobe,R.drawable.btn_switch_emergency);
            AppUtils.setImageResourceById(this, R.id.butWhiteBulb,   R.drawable.btn_switch_screenlight);
            AppUtils.setImageResourceById(this, R.id.butFanslight,   R.drawable.btn_sport_switch);

            AppUtils.setImageResourceById(this, R.id.butStrobeMax,   R.drawable.ic_highlight_grey_30dp);
            AppUtils.setImageResourceById(this, R.id.butCompass,     R.drawable.ic_compass2);

        }

        // Update the GUI
        this.updateMenuIcons();

        // Set the navigation bar color
        if (api >= Build.VERSION_CODES.LOLLIPOP)
        {
            if(this.themeMode == 2)
                this.getWindow().setNavigationBarColor(Color.DKGRAY);
            else
                this.getWindow().setNavigationBarColor(Color.GRAY);
        }


        // Resume from a pause
        if ((this.lightState == 1) || (this.lockState == 1))
            startStrobeThread();

        // Resume the ad
        if (ads.enabled && ads.banner != null)
        {
            ads.banner.resume();
        }

        // Retries are requested even when ads are disabled; the manager decides whether anything
        // is loaded.
        ads.retryBanner();
        ads.retryInterstitial();

        rateDialog.checkShareReturn();
        shareDialog.resetDismissedIfExpired();

        // Returning from any launched screen ends up here, which clears the launch guard even when
        // no activity result arrived.
        this.navigationBusy = 0;
        lastBackTime = SystemClock.elapsedRealtime();
    }

    @Override public void onStart()
    {
        super.onStart();

        AppUtils.logInstallCounter(BaseActivity.prefs, BaseActivity.tracker, 0);

        if (unlockReceiver != null)
        {
            // Paired with unregisterReceiver in onStop; the null checks match on both sides.
            registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        }

        // Battery-changed broadcasts are sticky, so registering delivers the current state at once
        // and the battery texts fill in immediately.
        if (batteryReceiver != null)
        {
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

    }

    /**
     * Unregisters the two receivers registered in onStart, before the framework stop.
     */
    @Override public void onStop()
    {
        if (batteryReceiver != null)
            unregisterReceiver(batteryReceiver);


        if (unlockReceiver != null)
            unregisterReceiver(unlockReceiver);

        super.onStop();
    }

    /**
     * Shows the lock hint for a touch-down outside the lock button while the screen is locked. The
     * event is still dispatched in every case; the controls themselves are disabled by
     * updateLockButton.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event)
    {
        if (lockState == 0)
           return super.dispatchTouchEvent(event);

        // Only the first touch of a gesture triggers the hint; moves and releases do not.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
             ImageButton lockButton = (ImageButton) findViewById(R.id.butScreenLocker);
             int[] position = new int[2];
             lockButton.getLocationOnScreen(position);
             int rect_x0 = position[0];
             int rect_y0 = position[1];
             int rect_x1 = rect_x0 + lockButton.getWidth();
             int rect_y1 = rect_y0 + lockButton.getHeight();

             // The button rectangle is in screen coordinates and is compared with the event's x
             // and y.
             if ((event.getX() > rect_x1 || event.getX() < rect_x0) || (event.getY() > rect_y1 || event.getY() < rect_y0))
             {
                 showLockHint();
             }
        }

        // The lock button itself stays tappable, which is how the screen is unlocked.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Settles launches started by launchFeature and forwards billing results. Codes 1 and 2 come
     * from screen effects and FansLight, 10 from Settings, and 31 from the billing flow.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Code 1 only releases the launch guard.
        if(requestCode == 1)
        {
            this.navigationBusy = 0;
        }

        // Prompt for share
        if(requestCode == 2)
        {
            // After FansLight without an interstitial, the share dialog is offered unless the
            // activity is finishing.
            this.navigationBusy = 0;
            if (!((Activity) shareDialog.context).isFinishing())
            {
                shareDialog.showDialog(false, R.layout.dialog_app_tellfriends_fans);
            }
        }
        // Update settings
        if (requestCode == 10)
        {
            boolean prefs_brightness1      = prefs.getBoolean("pref_brightness",      false);
            boolean prefs_flash1           = prefs.getBoolean("pref_flash",           false);
            boolean prefs_remember_touch = prefs.getBoolean("pref_remember",        false);
            this.navigationBusy = 0;
        }

        // Billing result
        if (requestCode == 31)
        {
            // Any exception from the billing helper, including a null helper, is caught and
            // ignored.
            try
            {
                this.billing.handleActivityResult(requestCode, resultCode, data);
            }
            catch(Exception e)
            {
                // No-Op
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back runs through a chain that stops at the first action taken: the purchase prompt if it is
     * due and the user is not premium, then the share prompt, then switching a lit LED off. Only
     * when none of these applies does the default back behaviour close the screen.
     */
    @Override public void onBackPressed()
    {
        // Presses within 800 ms of onResume are ignored, so a press meant for the previous screen
        // does not land here.
        if (Math.abs(SystemClock.elapsedRealtime() - lastBackTime) < 800)
        {
             return;
        }

        boolean discard = false;

        // Try the premium at first
        if(this.billing != null)
        {
            // Premium users skip straight to the share prompt.
            if (this.billing.validateStaticSku("premium") == false)
            {
                // setup the purchase callback
                PremiumCheckRunnable ownership_callback = new PremiumCheckRunnable(this, this);

                // prompt the share later
                if(this.premiumDialog.showIfDue(R.layout.d_premium, 0, true, ownership_callback,billing.getItemId("premium")) == true)
                {
                   // A shown prompt consumes the press.
                   discard = true;
                }
            }
        }

        // If not obtained, show the share prompt
        if (!discard)
        {
            // showIfEligible reports whether it showed a dialog; true consumes the press.
            discard = this.shareDialog.showIfEligible(0, true, false);
        }

        // If not obtained, turn the light off
        if (!discard)
        {
            // A lit LED is switched off first; a second back press then leaves the screen.
            if (this.lightState == 1)
            {
                this.toggleLight(false);
                discard = true;
            }
        }

        // If not obtained, do the default action
        if (!discard)
        {
           // Reached only when no prompt was shown and the light was off.
           super.onBackPressed();
        }

    }

    /**
     * Consumes volume keys on key down, so the system volume does not change; onKeyUp then acts on
     * them. Search starts tracking for a long press. While the screen is locked, search and all
     * other keys are swallowed with a hint.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_SEARCH)
        {
            if (this.showLockHint()) return true;
            // Tracking is needed for the framework to deliver onKeyLongPress for this key.
            event.startTracking();
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            // Volume key downs are always consumed, even when the light cannot be toggled.
            return true;
        }
        else
        {
            if (this.showLockHint()) return true;
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Key releases: menu is blocked while locked or while the overlay is shown, search is
     * consumed, and volume toggles the light when possible. Other keys go to the base class.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            if (this.showLockHint()) return true;

            // The menu opens normally unless the darkening overlay is up, which requires the torch
            // accessible, the light on and the preference set.
            if (!this.torchAccessible || (this.lightState != 1) || !BaseActivity.prefs.getBoolean("pref_darkening", false))
            {
                return super.onKeyUp(keyCode, event);
            }
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_SEARCH)
        {
            return true;
        }
        else if (((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)))
        {
            // The release is consumed even when nothing happens, so the volume never changes on
            // this screen.
            if ((this.torchAccessible == false) || (this.switchBusy) || (this.flashAvailable == false))
            {
                return true;
            }

            // Each release of either volume key flips the light.
            this.toggleLight(false);
            return true;
        }
        else
        {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Long presses of the volume keys are consumed and do nothing; other keys go to the base
     * class.
     */
    @Override public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
        }
        else
        {
            return super.onKeyLongPress(keyCode, event);
        }
        return true;
    }

    /**
     * Handles the result of the camera permission request that uses code 31412; other codes are
     * ignored.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        // Camera permission request
        if (requestCode == 31412)
        {
            // An empty result array, as from a cancelled request, is treated as a denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                // permission was granted
                AppUtils.showToast(this, "Enjoy!", false, 0, 0);

                // Only a grant that came from the main switch turns the light on in onResume;
                // grants from other paths just show the toast.
                if(this.permissionPending == 1)
                {
                    // try to restart
                    this.permissionPending = 2;
                }
            }
            else
            {
                // permission denied
                AppUtils.showToast(this, "Oops ... you did not grant permission to access the camera or LED!", true, 0, 0);
                // A denial drops any pending switch-on.
                this.permissionPending = 0;
            }
        }
    }

    /**
     * Supplies BaseActivity with the about screen's texts, icons, flags and layout resources.
     */
    @Override public AboutInfo createConfig()
    {
        AboutInfo config = new AboutInfo();
        config.appName = "Fans Flashlight";
        config.author = "Brightside Apps Ltd.";
        config.iconRes = R.drawable.ic_home2;
        config.copyright = "10-January-2021";
        config.layoutRes = R.layout.a_framework;
        config.link = "www.brightside.example";
        config.showRateButton = true;
        config.showShareButton = true;
        config.themeRes = R.layout.dialog_app_about_v2;
        config.noticeRes = R.layout.d_notice;
        config.aboutIcon = R.drawable.img_about_icon;
        return config;
    }

    /**
     * Hooks the ad manager calls. onShow vetoes a banner for users without ads. onDrawRequested
     * redraws the overlay, so a newly loaded ad gets its band cut out.
     */
    public AdManager.ManagerCallback adCallback = new AdManager.ManagerCallback()
    {
        // Returning false also destroys the banner and hides its container.
        @Override protected boolean onShow()
        {
            if (!shouldShowAds())
            {
                ads.destroyBanner();
                AppUtils.hideView(MainActivity.this, R.id.ads_layout);
                return false;
            }
            return true;
        }

        // Recomputes the overlay state with the same rule refreshControls uses: darkening
        // preference on, light on and torch accessible.
        @Override protected void onDrawRequested()
        {
            int dark_frame_state = 0;

            // Set the dimming state
            if (BaseActivity.prefs.getBoolean("pref_darkening", false) && lightState == 1 && torchAccessible )
            {
                dark_frame_state = 1;
            }
            updateDarkFrame(dark_frame_state, false);
        }
    };

    /**
     * On a user-present broadcast, releases and reopens the legacy camera; on API 23+ legacyFlash
     * is null and nothing happens after the delay.
     */
    public class UnlockReceiver extends BroadcastReceiver
    {
        @Override public void onReceive(Context context, Intent intent)
        {
           // Short delay before reopening the camera
           try
           {
              // Waits 150 ms before reopening; this runs on the main thread, so the UI is blocked
              // for that time.
              Thread.sleep(150);
           }
           catch (InterruptedException e)
           {
              e.printStackTrace();
           }

           // Reopening is done only on the legacy path; the torch path does not hold the camera
           // open.
           if (legacyFlash != null)
           {
               legacyFlash.camera.release();
               legacyFlash.startCamera();
           }
        }
    }

    /**
     * Turns each battery-changed broadcast into fields and on-screen texts. Missing extras arrive
     * as -1 and are mapped to sentinels that hide the matching text.
     */
    public class BatteryReceiver extends BroadcastReceiver
    {
        @Override public void onReceive(Context context, Intent intent)
        {
            // -1 defaults mark missing extras for the conversions below.
            int level   = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,       -1);
            int scale   = intent.getIntExtra(BatteryManager.EXTRA_SCALE,       -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,     -1);
            int tempr   = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            String theString;

            // Extract the battery voltage
            if (voltage == -1)
                batteryVoltage = -1.0f;
            else
                batteryVoltage = voltage/1000.0f;

            // Extract the battery temperature
            if (tempr == -1)
                batteryTemp = -200;
            else
                batteryTemp = tempr / 10;

            // Extract the battery level
            batteryLevel = (int) ((float) level / scale * 100.0f);

            // Extract the device plug status
            int status  = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Charging and full come from the status extra; both are false for any other status.
            charging = status  == BatteryManager.BATTERY_STATUS_CHARGING;
            batteryFull = status  == BatteryManager.BATTERY_STATUS_FULL;
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

            // Update the icons
            updateMenuIcons();

            // Level over scale as a percentage, e.g. level 45 with scale 50 gives 90%; a full
            // battery overrides the text with 100%.
            theString = batteryLevel + "%";
            AppUtils.setTextById(MainActivity.this, R.id.txtBatteryLevel, theString);

            if(batteryFull)
            {
                theString = "100%";
                AppUtils.setTextById(MainActivity.this, R.id.txtBatteryLevel, theString);
            }

            if (batteryVoltage >= 0.0f)
            {
                AppUtils.showView(MainActivity.this, R.id.txtBatteryVoltage);
                // Millivolts become volts with two decimals: 4123 mV becomes "4.12V".
                theString = String.format("%2.2fV", batteryVoltage);
                AppUtils.setTextById(MainActivity.this, R.id.txtBatteryVoltage, theString);
            }
            else
            {
                AppUtils.hideView(MainActivity.this, R.id.txtBatteryVoltage);
            }

            // Temperature arrives in tenths of a degree and is cut to whole degrees: 345 gives 34
            // °C, and round(34 × 1.8 + 32) = 93 °F; missing readings (-200) are hidden.
            if (batteryTemp >= -190.0f)
            {
                // Convert the temperature = [°C] * (9/5) + 32
                int tempFar = Math.round(batteryTemp * 1.8f + 32.0f);
                AppUtils.showView(MainActivity.this, R.id.txtBatteryTemperature);
                theString = "" + batteryTemp + "°C = " + tempFar + "°F";
                AppUtils.setTextById(MainActivity.this, R.id.txtBatteryTemperature, theString);
            }
            else
            {
                AppUtils.hideView(MainActivity.this, R.id.txtBatteryTemperature);
            }


        }
    }

}
