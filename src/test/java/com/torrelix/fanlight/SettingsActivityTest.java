/*
 * Robolectric tests of how settings reach the main screen. The first test changes preferences in
 * SettingsActivity, then replays the return to the main activity by pausing it, calling
 * onActivityResult and resuming it. It checks the theme, vibration, window brightness and the
 * darkening frame. The second pauses and resumes the main screen 20 times with the torch on,
 * expecting the torch to stay on and the light state to come back as 1, then sets pref_exit_mode
 * to false and expects the next pause to switch the torch off.
 */
package com.torrelix.fanlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.Host;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsChangeTheMainScreenOnReturn() {
        Host.device();
        ActivityController<AmazingFlashlightActivity> controller = Host.main();
        AmazingFlashlightActivity main = controller.get();
        assertEquals(2, main.themeMode);
        main.onOptionsItemSelected(main.menu.findItem(R.id.menu_settings));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ((ListPreference) settings.findPreference("pref_theme")).setValue("1");
        ((CheckBoxPreference) settings.findPreference("pref_darkening")).setChecked(true);
        ((CheckBoxPreference) settings.findPreference("pref_brightness")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("pref_vibrate")).setChecked(false);
        assertNotNull(settings.findPreference("pref_exit_mode"));

        controller.pause();
        // Request code 10 with result 0 (RESULT_CANCELED) and no data is delivered between pause
        // and resume, as happens when returning from a started activity.
        main.onActivityResult(10, 0, null);
        controller.resume();
        Host.idle();
        assertEquals(1, main.themeMode);
        assertFalse(main.vibrateEnabled);
        // -1 is the window's no-override brightness, so with pref_brightness cleared the main
        // screen leaves brightness to the system.
        assertEquals(-1f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        // The light is turned on before the dark frame is checked.
        main.toggleLight(true);
        Host.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_dark_frame).getVisibility());
        controller.pause();
    }

    @Test
    public void torchStaysOnAfterLeavingOnlyWhenSet() throws Exception {
        Host.device();
        ActivityController<AmazingFlashlightActivity> controller = Host.main();
        controller.get().toggleLight(true);
        // The strobe thread's way out switches the torch off: each round reads the torch once
        // that thread has ended, and several rounds catch the race.
        for (int round = 0; round < 20; round++) {
            assertTrue(Host.waitForTorch(true));
            Thread strobe = controller.get().strobeThread;
            // Pausing with the default exit mode must keep the torch on even after the strobe
            // thread has ended.
            controller.pause();
            strobe.join(1000);
            assertTrue(Host.torchOn());
            controller.resume();
            Host.idle();
            assertEquals(1, controller.get().lightState);
        }
        assertTrue(Host.waitForTorch(true));
        // The flag is written to the default shared preferences, where the main screen reads it on
        // the next pause.
        android.preference.PreferenceManager.getDefaultSharedPreferences(Host.app()).edit()
                .putBoolean("pref_exit_mode", false).commit();
        controller.pause();
        assertTrue(Host.waitForTorch(false));
    }
}
