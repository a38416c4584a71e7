/*
 * Paints a full-screen view in a colour worked out from the effect that the launching intent
 * picked, a sub-mode, a level and a running tick count. A main-thread ticker raises the tick,
 * redraws and posts itself again, at a period that depends on the effect, from each resume until
 * the next pause. The seek bar sets the window brightness, or for the disco strobe the LED strobe
 * period. For that effect the activity also creates a FlashController on API 23 and later, or a
 * CameraController before that, and starts a StrobeThread on each resume. Brightness, colour level
 * and flash level are saved through PrefsHelper.
 */
package com.torrelix.fanlight;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import app.ads.FlashController;
import app.ads.PrefsHelper;
import app.controls.BrightnessSeekBarListener;
import app.controls.CameraController;
import app.controls.ColorLevel1ClickListener;
import app.controls.ColorLevel2ClickListener;
import app.controls.ColorLevel5ClickListener;
import app.controls.FinishClickListener;
import app.controls.FlashLevel1ClickListener;
import app.controls.FlashLevel2ClickListener;
import app.controls.FlashLevel3ClickListener;
import app.controls.FlashLevel4ClickListener;
import app.controls.FlashLevel5ClickListener;
import app.controls.FlashToggleClickListener;
import app.controls.ProgressMaxClickListener;
import app.controls.ProgressResetClickListener;
import app.controls.ScreenModeClickListener;
import app.controls.ScreenlightClickListener;
import app.controls.StrobeThread;
import app.teamcolors.AppUtils;

/**
 * The screen lights: white or coloured light, a colour transition, a lighthouse beam, an
 * emergency flash pattern, and the disco LED strobe.
 */
public class ScreenlightActivity extends Activity
{
    /**
     * The intent extra carries the ordinal of the effect, so the order of these constants decides
     * which effect each index selects.
     */
    public enum Effect
    {
        EFFECT_WHITEBULB, EFFECT_WHITEBULB_FULL, EFFECT_COLORBULB, EFFECT_COLORTRANS,
        EFFECT_LIGHTHOUSE, EFFECT_EMERGENCYSTROBE, EFFECT_DISCOSTROBE;

        public static final String EXTRA_EFFECT = "com.torrelix.fanlight.EXTRA_EFFECT";
    }

    // Five sub-modes each: shades of white, bulb colours, beam colours and flash colour pairs
    public static final int[] WHITES  = { 0xFFFFFFFF, 0xFFFFF1D8, 0xFFFFE2B0, 0xFFE4EEFF, 0xFFFFFFC8 };
    public static final int[] COLOURS = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA };
    public static final int[][] FLASH_PAIRS = { { Color.RED, Color.BLUE }, { Color.RED, Color.BLACK },
            { Color.BLUE, Color.BLACK }, { 0xFFFFA000, Color.BLACK }, { Color.WHITE, Color.BLACK } };

    public Effect effect = Effect.EFFECT_WHITEBULB;
    public int effectMode = 0;
    /**
     * Sets how fast the hue turns in the colour transition: the hue moves colorLevel*3 degrees
     * each tick.
     */
    public int colorLevel = 5;
    /**
     * Divides the 600 ms emergency tick. For example, level 3 gives 200 ms for each colour.
     */
    public int flashLevel = 1;
    public SeekBar seekBar;
    public PrefsHelper prefs;
    /**
     * Only the white bulb and the colour bulb can flash the screen. screenFlash combines this gate
     * with the saved preference.
     */
    public boolean screenFlashEnabled = false;
    public boolean screenFlash = false;
    public FlashController flashController;
    public CameraController cameraController;
    /**
     * Volatile, so a null written on the main thread in onPause is seen by other threads.
     */
    public volatile Thread strobeThread;
    // LED strobe pause in ms; StrobeThread sleeps on it, so it is never negative
    public int strobePeriod = 100;
    public View lightView;
    /**
     * The phase of every animated effect comes from this count. It is never reset, only raised by
     * the ticker.
     */
    public int tick = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again after each draw, so tickPeriod is read afresh every time and a level
     * change takes hold at the next tick.
     */
    public final Runnable ticker = new Runnable()
    {
        @Override public void run()
        {
            tick++;
            drawLight();
            handler.postDelayed(this, tickPeriod());
        }
    };

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.setLocale(this, "en");
        setContentView(R.layout.a_screenlight);
        prefs = new PrefsHelper(this, false);

        // A missing or out-of-range index leaves the default white bulb.
        int index = getIntent().getIntExtra(Effect.EXTRA_EFFECT, 0);
        if (index >= 0 && index < Effect.values().length)
            effect = Effect.values()[index];
        colorLevel = prefs.getIntOrDefault("gui_screen_colortrans_val", 5);
        flashLevel = prefs.getIntOrDefault("gui_screen_emergency_val", 1);
        screenFlashEnabled = effect == Effect.EFFECT_WHITEBULB || effect == Effect.EFFECT_COLORBULB;

        lightView = findViewById(R.id.viewLight);
        seekBar = (SeekBar) findViewById(R.id.sbrBrightness);
        // The full white bulb always starts at 100 and ignores any saved value. Every other effect
        // restores its own saved brightness.
        seekBar.setProgress(effect == Effect.EFFECT_WHITEBULB_FULL ? 100 : prefs.getIntOrDefault(brightnessKey(), 50));
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));

        findViewById(R.id.butBrightMin).setOnClickListener(new ProgressResetClickListener(this));
        findViewById(R.id.butBrightMax).setOnClickListener(new ProgressMaxClickListener(this));
        findViewById(R.id.butMode).setOnClickListener(new ScreenModeClickListener(this));
        findViewById(R.id.butMode4).setOnClickListener(new ScreenlightClickListener(this));
        findViewById(R.id.butScreenFlash).setOnClickListener(new FlashToggleClickListener(this));
        findViewById(R.id.butClose).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.butColorLevel1).setOnClickListener(new ColorLevel1ClickListener(this));
        findViewById(R.id.butColorLevel2).setOnClickListener(new ColorLevel2ClickListener(this));
        findViewById(R.id.butColorLevel5).setOnClickListener(new ColorLevel5ClickListener(this));
        findViewById(R.id.butFlashLevel1).setOnClickListener(new FlashLevel1ClickListener(this));
        findViewById(R.id.butFlashLevel2).setOnClickListener(new FlashLevel2ClickListener(this));
        findViewById(R.id.butFlashLevel3).setOnClickListener(new FlashLevel3ClickListener(this));
        findViewById(R.id.butFlashLevel4).setOnClickListener(new FlashLevel4ClickListener(this));
        findViewById(R.id.butFlashLevel5).setOnClickListener(new FlashLevel5ClickListener(this));

        // The disco strobe drives the LED: the torch on API 23+, the legacy camera before
        if (effect == Effect.EFFECT_DISCOSTROBE)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                flashController = new FlashController(this);
            else
                cameraController = new CameraController(this, 0);
        }

        // The bar was set before its listener was attached, so the restored value is applied here
        // by hand.
        setBrightness(seekBar.getProgress());
        // Reads the flash preference, labels the button and draws the first colour before the
        // ticker starts.
        updateScreenFlash();
    }

    @Override public void onResume()
    {
        super.onResume();
        if (cameraController != null)
            cameraController.startCamera();
        if (effect == Effect.EFFECT_DISCOSTROBE)
        {
            strobeThread = new StrobeThread(this);
            strobeThread.start();
        }
        // Removing first leaves at most one pending ticker chain.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override public void onPause()
    {
        handler.removeCallbacks(ticker);
        // The field is cleared before the interrupt, so any later check sees that no strobe should
        // run. join waits no more than 500 ms, so the pause is never held up longer than that.
        Thread thread = strobeThread;
        strobeThread = null;
        if (thread != null)
        {
            thread.interrupt();
            try
            {
                thread.join(500);
            }
            catch (InterruptedException e)
            {
                // The thread turns the LED off on its own way out
            }
        }
        if (cameraController != null)
            cameraController.stopPreview();
        super.onPause();
    }

    /**
     * Each effect keeps its own saved bar value. The default branch means the white bulb and the
     * full white bulb share one key.
     */
    public final String brightnessKey()
    {
        switch (effect)
        {
            case EFFECT_COLORBULB:       return "gui_colorbulb_seekbar_val";
            case EFFECT_COLORTRANS:      return "gui_colortrans_seekbar_val";
            case EFFECT_LIGHTHOUSE:      return "gui_lighthouse_seekbar_val";
            case EFFECT_EMERGENCYSTROBE: return "gui_emergency_seekbar_val";
            case EFFECT_DISCOSTROBE:     return "gui_disco_seekbar_val";
            default:                     return "gui_whitebulb_seekbar_val";
        }
    }

    /** The bar sets the window brightness, or for the disco strobe its speed. */
    public void setBrightness(int progress)
    {
        // Progress is clamped to 0..100 and mapped inversely: 100 gives 20 ms, 50 gives 520 ms and
        // 0 gives 1020 ms.
        if (effect == Effect.EFFECT_DISCOSTROBE)
            strobePeriod = 20 + (100 - Math.max(0, Math.min(100, progress))) * 10;
        else
            AppUtils.setScreenBrightness(this, Math.max(progress, 1) / 100f);
    }

    public void saveBrightness(int progress)
    {
        prefs.putInt(brightnessKey(), progress);
    }

    /**
     * Stores the sub-mode as given (lightColor reduces it modulo 5) and redraws at once instead of
     * waiting for the next tick.
     */
    public static void applyMode(ScreenlightActivity activity, int mode)
    {
        activity.effectMode = mode;
        activity.updateScreenLayout();
    }

    /**
     * Saves the level, so the next onCreate restores it.
     */
    public static void setColorLevel(ScreenlightActivity activity, int level)
    {
        activity.colorLevel = level;
        activity.prefs.putInt("gui_screen_colortrans_val", level);
        activity.updateScreenLayout();
    }

    public static void setFlashLevel(ScreenlightActivity activity, int level)
    {
        activity.flashLevel = level;
        activity.prefs.putInt("gui_screen_emergency_val", level);
        activity.updateScreenLayout();
    }

    public void updateScreenFlash()
    {
        // The stored preference counts only when the effect allows flashing. A stored 1 means on,
        // and any other value means off.
        screenFlash = screenFlashEnabled && prefs.getIntOrDefault("gui_screen_flash_val", 0) == 1;
        ((Button) findViewById(R.id.butScreenFlash)).setText(screenFlash ? "Flash on" : "Flash off");
        updateScreenLayout();
    }

    /** Shows the controls of the current effect and redraws the light. */
    public void updateScreenLayout()
    {
        findViewById(R.id.rowColorLevel).setVisibility(effect == Effect.EFFECT_COLORTRANS ? View.VISIBLE : View.GONE);
        findViewById(R.id.rowFlashLevel).setVisibility(effect == Effect.EFFECT_EMERGENCYSTROBE ? View.VISIBLE : View.GONE);
        findViewById(R.id.butScreenFlash).setVisibility(screenFlashEnabled ? View.VISIBLE : View.GONE);
        drawLight();
    }

    /**
     * Emergency level 1 gives 600 ms and level 4 gives 150 ms, and Math.max stops a level of 0
     * from dividing by zero. The disco tick follows the strobe period but never drops below 50 ms.
     * A flashing bulb switches every 100 ms, while a steady one is redrawn every 500 ms.
     */
    public final long tickPeriod()
    {
        switch (effect)
        {
            case EFFECT_COLORTRANS:
            case EFFECT_LIGHTHOUSE:      return 50;
            case EFFECT_EMERGENCYSTROBE: return 600 / Math.max(1, flashLevel);
            case EFFECT_DISCOSTROBE:     return Math.max(50, strobePeriod);
            default:                     return screenFlash ? 100 : 500;
        }
    }

    /** The colour the screen shows now, for the effect, its sub-mode, level and tick. */
    public final int lightColor()
    {
        // Every array indexed by mode has five entries.
        int mode = effectMode % 5;
        switch (effect)
        {
            case EFFECT_COLORBULB:
                return screenFlash && tick % 2 == 1 ? Color.BLACK : COLOURS[mode];
            case EFFECT_COLORTRANS:
                // The hue wraps at 360. At level 5 with 50 ms ticks, a full cycle takes 24 ticks,
                // which is 1.2 s. Saturation drops by 0.15 for each sub-mode, down to 0.4 at mode
                // 4.
                return Color.HSVToColor(new float[] { (tick * colorLevel * 3) % 360, 1f - mode * 0.15f, 1f });
            case EFFECT_LIGHTHOUSE:
            {
                // A beam sweeps past every 40 ticks: it brightens, fades, then stays dark
                int phase = tick % 40;
                // Phase 5 gives 0.5, phase 15 gives 0.5 again and phase 25 gives 0. At 50 ms ticks
                // one sweep lasts 2 s.
                float level = phase < 10 ? phase / 10f : phase < 20 ? (20 - phase) / 10f : 0f;
                // Mode 0 is a white beam, and modes 1 to 4 use the first four bulb colours.
                int c = mode == 0 ? Color.WHITE : COLOURS[mode - 1];
                return Color.rgb((int) (Color.red(c) * level), (int) (Color.green(c) * level), (int) (Color.blue(c) * level));
            }
            case EFFECT_EMERGENCYSTROBE:
                // Even ticks show the first colour of the pair and odd ticks the second.
                return FLASH_PAIRS[mode][tick % 2];
            case EFFECT_DISCOSTROBE:
                // Steps through the five bulb colours, one colour per tick.
                return COLOURS[tick % COLOURS.length];
            default:
                // When flashing, odd ticks go black. Otherwise the sub-mode picks the shade of
                // white.
                return screenFlash && tick % 2 == 1 ? Color.BLACK : WHITES[mode];
        }
    }

    public final void drawLight()
    {
        // Guards against a draw that happens before onCreate has looked up the view.
        if (lightView != null)
            lightView.setBackgroundColor(lightColor());
    }
}
