/*
 * Drives a full-screen fan light from a ticker on the main thread that re-posts itself: each run
 * bumps a tick counter, and drawColors turns that counter, the effect mode and the team colour
 * list into background colours, plus torch on/off when enabled. Settings come from the default
 * shared preferences through loadTeamColors. That runs on creation and whenever a started activity
 * returns, and is always followed by updateLayoutVisibility, which switches between the single
 * view and the stripe row. The ticker runs only between onResume and onPause, at the period set by
 * updateTiming. The media player is owned here and is freed by stopSound.
 */
package com.torrelix.fanlight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import java.util.Random;

import app.ads.FlashController;
import app.ads.PrefsHelper;
import app.ads.VibrationHelper;
import app.controls.EffectCycleClickListener;
import app.controls.FlipToggleClickListener;
import app.controls.SensitivityBarListener;
import app.controls.SoundToggleClickListener;
import app.controls.TeamClickListener;
import app.teamcolors.AppUtils;
import app.teamcolors.TeamColors;

/**
 * The fans light: the chosen team's colours in one of five effects at the chosen tempo, with the
 * LED flashing and a crowd sound if wanted.
 */
public class FanlightActivity extends Activity
{
    /**
     * The index into this array is effectMode, and currentColor and drawColors hard-code these
     * positions: 1 Fade, 2 Flash, 3 Stripes, 4 Random.
     */
    public static final String[] EFFECTS = { "Switch", "Fade", "Flash", "Stripes", "Random" };
    public static final int[] SOUNDS = { R.raw.fan_drum, R.raw.fan_horn, R.raw.fan_clap };
    public static final int[] STRIPES = { R.id.stripe1, R.id.stripe2, R.id.stripe3, R.id.stripe4 };

    public PrefsHelper prefs;
    public VibrationHelper vibrationHelper;
    public boolean vibrateEnabled = true;
    public FlashController flashController;
    public boolean flashEnabled = false;
    public boolean soundOn = false;
    public MediaPlayer player;
    /**
     * Default 7 gives a period of 1000 - 90*7 = 370 ms, which matches the initial period below.
     */
    public int savedSeekProgress = 7;
    public int effectMode = 0;
    public String team;
    public int[] colors = { Color.WHITE, Color.BLACK };
    public long period = 370;
    /**
     * Every effect derives its current frame from this counter, which the ticker increments once
     * per run.
     */
    public int tick = 0;
    public final Random random = new Random();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable ticker = new Runnable()
    {
        @Override public void run()
        {
            tick++;
            drawColors();
            // Fade posts eight times as often, so its eight steps together take one full period,
            // for example 370/8 = 46 ms each.
            handler.postDelayed(this, effectMode == 1 ? period / 8 : period);
        }
    };

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.setLocale(this, "en");
        setContentView(R.layout.a_fanlight);
        prefs = new PrefsHelper(this, false);
        vibrationHelper = new VibrationHelper(this);
        vibrateEnabled = prefs.getBoolean("pref_vibrate", true);

        // No team picked yet: the team settings open first, the default team shows meanwhile
        showTeamDialog(false);
        PreferenceManager.setDefaultValues(this, R.xml.preferences_fans, false);

        // The torch is used only on API 23+ with camera permission and a flash unit; otherwise
        // flashController stays null, and every torch call checks for that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FlashController.hasCameraPermission(this))
        {
            FlashController torch = new FlashController(this);
            if (torch.hasFlashUnit())
                flashController = torch;
        }

        findViewById(R.id.butTeam).setOnClickListener(new TeamClickListener(this));
        findViewById(R.id.butEffect).setOnClickListener(new EffectCycleClickListener(this));
        findViewById(R.id.butFlash).setOnClickListener(new FlipToggleClickListener(this));
        findViewById(R.id.butSound).setOnClickListener(new SoundToggleClickListener(this));

        savedSeekProgress = prefs.getIntOrDefault("gui_fanlight_seekbar_val", 7);
        BubbleSeekBar timing = (BubbleSeekBar) findViewById(R.id.sbrTiming);
        timing.setOnProgressChangedListener(new SensitivityBarListener(this));
        timing.setProgress(savedSeekProgress);

        loadTeamColors();
        updateLayoutVisibility();
    }

    @Override public void onResume()
    {
        super.onResume();
        // Removing first keeps a single chain running, because each run re-posts itself, and a
        // second chain would double the speed.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override public void onPause()
    {
        // The torch is also switched off here so the LED does not stay lit while paused.
        handler.removeCallbacks(ticker);
        if (flashController != null)
            flashController.turnTorchOff();
        super.onPause();
    }

    @Override public void onDestroy()
    {
        stopSound();
        super.onDestroy();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request or result code, so a cancelled settings screen just rereads
        // the same preferences.
        loadTeamColors();
        updateLayoutVisibility();
    }

    /** Opens the team settings; without force only when no team was picked yet. */
    public void showTeamDialog(boolean force)
    {
        if (!force && PreferenceManager.getDefaultSharedPreferences(this).contains("pref_team"))
            return;
        startActivityForResult(new Intent(this, FansSettingsActivity.class), 1);
    }

    /** Reads the team and effect settings and takes the team's two to four colours. */
    public void loadTeamColors()
    {
        String effect = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_effect", "0");
        try
        {
            // The stored string is reduced into range, so "7" becomes 7 % 5 = 2 (Flash), and text
            // that is not a number falls back to Switch.
            effectMode = Integer.parseInt(effect) % EFFECTS.length;
        }
        catch (NumberFormatException e)
        {
            effectMode = 0;
        }
        team = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_team", "Arizona Diamondbacks");
        int[] all = TeamColors.teamColors(team);
        int count = 0;
        // A zero entry ends the list, so {red, blue, 0, 0} yields two colours.
        while (count < all.length && all[count] != 0)
            count++;
        colors = new int[count];
        System.arraycopy(all, 0, colors, 0, count);
    }

    /** Stripes show every colour side by side; the other effects fill the screen with one. */
    public void updateLayoutVisibility()
    {
        boolean stripes = effectMode == 3;
        findViewById(R.id.layoutStripes).setVisibility(stripes ? View.VISIBLE : View.GONE);
        findViewById(R.id.viewFan).setVisibility(stripes ? View.GONE : View.VISIBLE);
        // Only as many of the four stripes show as there are colours.
        for (int i = 0; i < STRIPES.length; i++)
            findViewById(STRIPES[i]).setVisibility(i < colors.length ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.txtTeam)).setText(team + " - " + EFFECTS[effectMode]);
        drawColors();
    }

    /** The tempo bar (0..10) sets the beat, from one a second to ten. */
    public void updateTiming(int progress)
    {
        // Progress is clamped to 0..10, so 7 gives 370 ms and 15 gives 100 ms; the unclamped value
        // is what gets saved.
        period = 1000 - 90L * Math.max(0, Math.min(10, progress));
        prefs.putInt("gui_fanlight_seekbar_val", progress);
    }

    public final int currentColor()
    {
        int n = colors.length;
        switch (effectMode)
        {
            case 1:
            {
                // Fades from one colour to the next in eight steps
                int from = colors[(tick / 8) % n], to = colors[(tick / 8 + 1) % n];
                // At tick 11 this blends from colors[1] toward colors[2 % n] at f = 3/8 = 0.375.
                float f = (tick % 8) / 8f;
                return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                        (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                        (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
            }
            case 2:
                // Odd ticks are black and even ticks step through the colours, so tick 4 shows
                // colors[2 % n].
                return tick % 2 == 1 ? Color.BLACK : colors[(tick / 2) % n];
            case 4:
                // Each tick picks independently, so the same colour can repeat.
                return colors[random.nextInt(n)];
            default:
                // Switch, and any other unmatched mode, shows one colour per tick in turn.
                return colors[tick % n];
        }
    }

    public final void drawColors()
    {
        if (effectMode == 3)
        {
            // Each stripe shifts one colour per tick; with three colours at tick 1, stripes 0, 1
            // and 2 show colors[1], colors[2] and colors[0].
            for (int i = 0; i < colors.length && i < STRIPES.length; i++)
                findViewById(STRIPES[i]).setBackgroundColor(colors[(i + tick) % colors.length]);
        }
        else
            findViewById(R.id.viewFan).setBackgroundColor(currentColor());

        // The LED flashes on the beat
        if (flashEnabled && flashController != null)
        {
            // The torch is lit on even ticks, which in Flash mode are the frames that show a
            // colour.
            if (tick % 2 == 0)
                flashController.turnTorchOn();
            else
                flashController.turnTorchOff();
        }
    }

    public void startFlashing()
    {
        // Only redraws the current frame; the torch follows only while flashEnabled is set.
        drawColors();
    }

    public void stopFlashing()
    {
        // Turns the LED off but leaves flashEnabled unchanged.
        if (flashController != null)
            flashController.turnTorchOff();
    }

    public void playRandomSound()
    {
        // The previous player is freed first, so at most one sound plays.
        stopSound();
        player = MediaPlayer.create(this, SOUNDS[random.nextInt(SOUNDS.length)]);
        // MediaPlayer.create returns null when the resource cannot be prepared, and then no sound
        // plays.
        if (player != null)
        {
            player.setLooping(true);
            player.start();
        }
    }

    public void stopSound()
    {
        if (player != null)
        {
            player.stop();
            player.release();
            // Clearing the field makes later calls, such as the one in onDestroy, do nothing.
            player = null;
        }
    }
}
