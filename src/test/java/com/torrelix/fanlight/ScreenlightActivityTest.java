/*
 * Robolectric tests of the screen-light activity. open() starts it with a SCREENLIGHT intent that
 * carries the effect as its ordinal, and light() reads the colour of the light view's
 * ColorDrawable background. Most checks compare that colour right after setup, or after advancing
 * the main looper's clock to let timed effects change. The tests cover launching from the main
 * screen, brightness saved per effect, the mode, colour-level and flash-level buttons, screen
 * flashing, and the disco effect's LED strobe thread, which must end and leave the torch off once
 * the screen closes.
 */
package com.torrelix.fanlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import app.Host;
import app.ads.PrefsHelper;
import app.controls.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenlightActivityTest {

    private static ActivityController<ScreenlightActivity> open(ScreenlightActivity.Effect effect) {
        Intent intent = new Intent("com.torrelix.fanlight.SCREENLIGHT");
        // Because the effect travels as its ordinal, reordering Effect's constants changes which
        // effect a given intent selects.
        intent.putExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, effect.ordinal());
        return Robolectric.buildActivity(ScreenlightActivity.class, intent).setup();
    }

    private static int light(ScreenlightActivity activity) {
        // The cast requires the light view's background to be a plain ColorDrawable; any other
        // drawable throws ClassCastException here.
        return ((ColorDrawable) activity.findViewById(R.id.viewLight).getBackground()).getColor();
    }

    @Test
    public void eachEffectOpensFromTheMainScreenAndShowsItsLight() {
        Host.device();
        AmazingFlashlightActivity main = Host.main().get();
        main.launchFeature("ColorBulb");
        // The intent the main screen starts for its result is resolved through the package
        // manager, and then reused to build the screen that must pick EFFECT_COLORBULB.
        Intent fromMain = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScreenlightActivity.class.getName(),
                Host.app().getPackageManager().resolveActivity(fromMain, 0).activityInfo.name);

        ScreenlightActivity bulb = Robolectric.buildActivity(ScreenlightActivity.class, fromMain).setup().get();
        assertEquals(ScreenlightActivity.Effect.EFFECT_COLORBULB, bulb.effect);
        assertEquals(Color.RED, light(bulb));
        assertEquals(Color.WHITE, light(open(ScreenlightActivity.Effect.EFFECT_WHITEBULB).get()));
        ScreenlightActivity full = open(ScreenlightActivity.Effect.EFFECT_WHITEBULB_FULL).get();
        assertEquals(100, full.seekBar.getProgress());
        ScreenlightActivity emergency = open(ScreenlightActivity.Effect.EFFECT_EMERGENCYSTROBE).get();
        int flash = light(emergency);
        assertTrue(flash == Color.RED || flash == Color.BLUE);
        // idleFor advances the main looper's clock and runs every task due within that span, so
        // the emergency strobe must switch colour within 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertNotEquals(flash, light(emergency));

        ScreenlightActivity trans = open(ScreenlightActivity.Effect.EFFECT_COLORTRANS).get();
        int before = light(trans);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertNotEquals(before, light(trans));

        ScreenlightActivity lighthouse = open(ScreenlightActivity.Effect.EFFECT_LIGHTHOUSE).get();
        // The lighthouse must be lit 450 ms after start and black again at 1450 ms, which pins one
        // on-phase and one off-phase of its cycle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(450));
        assertNotEquals(Color.BLACK, light(lighthouse));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(Color.BLACK, light(lighthouse));
    }

    @Test
    public void brightnessBarSetsTheWindowAndIsSavedPerEffect() {
        ScreenlightActivity activity = open(ScreenlightActivity.Effect.EFFECT_COLORBULB).get();
        activity.seekBar.setProgress(30);
        // Progress 30 on the 0 to 100 bar becomes a window brightness of 30 / 100 = 0.3.
        assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // onStopTrackingTouch is fired by hand before the preference is read, since the test
        // relies on that callback to save the value.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        PrefsHelper prefs = new PrefsHelper(activity, false);
        assertEquals(30, prefs.getIntOrDefault("gui_colorbulb_seekbar_val", 0));
        // Each effect has its own key: a new ColorBulb screen restores 30, while Lighthouse, never
        // saved, starts at 50.
        assertEquals(30, open(ScreenlightActivity.Effect.EFFECT_COLORBULB).get().seekBar.getProgress());
        assertEquals(50, open(ScreenlightActivity.Effect.EFFECT_LIGHTHOUSE).get().seekBar.getProgress());

        activity.findViewById(R.id.butBrightMax).performClick();
        assertEquals(100, activity.seekBar.getProgress());
        activity.findViewById(R.id.butBrightMin).performClick();
        assertEquals(0, activity.seekBar.getProgress());
    }

    @Test
    public void modeButtonsChangeTheSubMode() {
        ScreenlightActivity activity = open(ScreenlightActivity.Effect.EFFECT_COLORBULB).get();
        // From 0, butMode steps to 1, which shows green for ColorBulb. butMode4 jumps to 4, and a
        // further butMode wraps to 0.
        activity.findViewById(R.id.butMode).performClick();
        assertEquals(1, activity.effectMode);
        assertEquals(Color.GREEN, light(activity));
        activity.findViewById(R.id.butMode4).performClick();
        assertEquals(4, activity.effectMode);
        activity.findViewById(R.id.butMode).performClick();
        assertEquals(0, activity.effectMode);
    }

    @Test
    public void colourAndFlashLevelButtonsChangeTheLevel() {
        ScreenlightActivity trans = open(ScreenlightActivity.Effect.EFFECT_COLORTRANS).get();
        // The colour level is both held by the activity and stored under the effect's own
        // preference key.
        trans.findViewById(R.id.butColorLevel2).performClick();
        assertEquals(2, trans.colorLevel);
        assertEquals(2, trans.prefs.getIntOrDefault("gui_screen_colortrans_val", 0));
        ScreenlightActivity emergency = open(ScreenlightActivity.Effect.EFFECT_EMERGENCYSTROBE).get();
        emergency.findViewById(R.id.butFlashLevel4).performClick();
        assertEquals(4, emergency.flashLevel);
        assertEquals(150, emergency.tickPeriod());
    }

    @Test
    public void screenFlashToggleSwitchesFlashing() {
        ScreenlightActivity activity = open(ScreenlightActivity.Effect.EFFECT_WHITEBULB).get();
        activity.findViewById(R.id.butScreenFlash).performClick();
        assertTrue(activity.screenFlash);
        // Setting tick to 1 and drawing directly puts the flashing light in its dark phase without
        // waiting on the clock.
        activity.tick = 1;
        activity.drawLight();
        assertEquals(Color.BLACK, light(activity));
        activity.findViewById(R.id.butScreenFlash).performClick();
        assertFalse(activity.screenFlash);
        // With flashing off, the same tick draws the plain white bulb.
        activity.drawLight();
        assertEquals(Color.WHITE, light(activity));
    }

    @Test
    public void discoStrobesTheLedUntilTheScreenCloses() throws Exception {
        Host.camera(true);
        Host.grantCamera();
        AtomicInteger flashes = new AtomicInteger();
        CameraManager manager = (CameraManager) Host.app().getSystemService(Context.CAMERA_SERVICE);
        // The callback runs on the main looper and counts only switches to on, so the count is the
        // number of LED flashes.
        manager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                if (enabled) flashes.incrementAndGet();
            }
        }, new Handler(Looper.getMainLooper()));

        ActivityController<ScreenlightActivity> disco = open(ScreenlightActivity.Effect.EFFECT_DISCOSTROBE);
        ScreenlightActivity activity = disco.get();
        assertTrue(activity.strobePeriod >= 0);
        // The thread is captured while the activity is running, so it can still be joined after
        // the screen closes.
        Thread strobe = activity.strobeThread;
        // The strobe runs on its own thread while torch callbacks arrive on the main looper, so
        // the loop sleeps 20 ms and idles up to 100 times (about 2 s) until two flashes are seen.
        for (int i = 0; i < 100 && flashes.get() < 2; i++) {
            Thread.sleep(20);
            Host.idle();
        }
        assertTrue(flashes.get() >= 2);

        // Closing marks the activity as finishing, and the controller is paused as well. The
        // strobe thread then gets up to 2 s to end, after which the torch must be off.
        activity.findViewById(R.id.butClose).performClick();
        assertTrue(activity.isFinishing());
        disco.pause();
        strobe.join(2000);
        assertFalse(strobe.isAlive());
        assertFalse(Host.torchOn());
    }
}
