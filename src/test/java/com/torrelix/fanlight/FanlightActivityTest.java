/*
 * Tests the fan light screen: the saved team's colours, the first-start trip to team settings,
 * choosing a league and then a team, the effect cycle, the tempo bar, the flash, the sound, and
 * the share prompt on return to the main screen. team writes the team and effect preferences
 * before an activity is built, because the screen reads them at creation. open builds the screen
 * directly from its action intent, and shown reads the colour currently painted on the fan view.
 */
package com.torrelix.fanlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ImageButton;

import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.Host;
import app.teamcolors.TeamColors;

@RunWith(RobolectricTestRunner.class)
public class FanlightActivityTest {

    private static void team(String team, String effect) {
        // commit writes the preferences before the activity is created.
        PreferenceManager.getDefaultSharedPreferences(Host.app()).edit()
                .putString("pref_team", team).putString("pref_effect", effect).commit();
    }

    private static FanlightActivity open() {
        return Robolectric.buildActivity(FanlightActivity.class, new Intent("com.torrelix.fanlight.FANLIGHT")).setup().get();
    }

    private static int shown(FanlightActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.viewFan).getBackground()).getColor();
    }

    @Test
    public void opensFromTheMainScreenWithTheSavedTeamsColours() {
        Host.device();
        team("Arsenal", "0");
        AmazingFlashlightActivity main = Host.main().get();
        main.findViewById(R.id.butFanslight).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Resolving the launched intent through the package manager proves that its action maps to
        // FanlightActivity.
        assertEquals(FanlightActivity.class.getName(),
                Host.app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        FanlightActivity activity = Robolectric.buildActivity(FanlightActivity.class, intent).setup().get();
        // The activity keeps only the non-zero colours, so this team gives a two-entry array,
        // unlike the four slots teamColors returns.
        assertTrue(Arrays.equals(new int[] { Color.rgb(219, 0, 7), Color.WHITE }, activity.colors));
        int shown = shown(activity);
        // Either colour may be painted, depending on the current step of the effect.
        assertTrue(shown == Color.rgb(219, 0, 7) || shown == Color.WHITE);
    }

    @Test
    public void firstStartOpensTheTeamSettings() {
        // With no saved team, creation opens FansSettingsActivity for result and falls back to a
        // default team.
        FanlightActivity activity = open();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FansSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Arizona Diamondbacks", activity.team);
    }

    @Test
    public void pickingALeagueFillsTheTeamsAndPickingATeamChangesTheColours() {
        team("Arsenal", "0");
        FanlightActivity activity = open();
        activity.findViewById(R.id.butTeam).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        FansSettingsActivity settings = Robolectric.buildActivity(FansSettingsActivity.class).setup().get();
        ListPreference league = (ListPreference) settings.findPreference("pref_league");
        // The change listener is called directly, as a real pick would call it. Choosing this
        // league refills the team list with 30 entries.
        league.getOnPreferenceChangeListener().onPreferenceChange(league, "NBA (USA)");
        ListPreference team = (ListPreference) settings.findPreference("pref_team");
        assertEquals(30, team.getEntryValues().length);
        team.setValue("Chicago Bulls");

        // Returning from settings reloads the team from preferences. Its colours must equal
        // teamColors for the lower-cased name, cut to the activity's own length.
        activity.onActivityResult(1, 0, null);
        assertEquals("Chicago Bulls", activity.team);
        assertTrue(Arrays.equals(Arrays.copyOf(TeamColors.teamColors("chicago bulls"), activity.colors.length), activity.colors));
    }

    @Test
    public void effectButtonCyclesTheFiveEffectsAndSavesTheChoice() {
        // Effect "3" starts with the stripes shown. Two presses move 3 → 4 → 0, so the cycle wraps
        // after five effects, and the new choice is saved as the string "0".
        team("Arsenal", "3");
        FanlightActivity activity = open();
        assertEquals(3, activity.effectMode);
        assertTrue(activity.findViewById(R.id.layoutStripes).isShown());
        activity.findViewById(R.id.butEffect).performClick();
        assertEquals(4, activity.effectMode);
        activity.findViewById(R.id.butEffect).performClick();
        assertEquals(0, activity.effectMode);
        assertFalse(activity.findViewById(R.id.layoutStripes).isShown());
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_effect", null));
    }

    @Test
    public void tempoBarChangesTheTiming() {
        team("Arsenal", "0");
        FanlightActivity activity = open();
        // The default tempo period is 370. Bar value 10 gives 100, and the bar value is stored in
        // the activity's prefs.
        assertEquals(370, activity.period);
        ((BubbleSeekBar) activity.findViewById(R.id.sbrTiming)).setProgress(10);
        assertEquals(100, activity.period);
        assertEquals(10, activity.prefs.getIntOrDefault("gui_fanlight_seekbar_val", 0));
    }

    @Test
    public void flashButtonStartsAndStopsTheLed() throws Exception {
        // A camera with the permission granted lets the flash button start the LED.
        Host.camera(true);
        Host.grantCamera();
        team("Arsenal", "0");
        FanlightActivity activity = open();
        activity.findViewById(R.id.butFlash).performClick();
        assertTrue(activity.flashEnabled);
        // Setting tick to 0 and drawing one frame makes the torch follow the colours at once.
        activity.tick = 0;
        activity.drawColors();
        assertTrue(Host.torchOn());
        activity.findViewById(R.id.butFlash).performClick();
        assertFalse(activity.flashEnabled);
        assertFalse(Host.torchOn());
    }

    @Test
    public void soundButtonPlaysAndStopsAClip() {
        // Host.audio makes playback available. The first press starts a clip and shows the
        // sound-off icon; the second stops it, releases the player to null and restores the icon.
        Host.audio();
        team("Arsenal", "0");
        FanlightActivity activity = open();
        ImageButton sound = activity.findViewById(R.id.butSound);
        sound.performClick();
        assertTrue(activity.soundOn);
        assertTrue(activity.player.isPlaying());
        assertEquals(R.drawable.btn_fan_sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertFalse(activity.soundOn);
        assertNull(activity.player);
        assertEquals(R.drawable.btn_fan_sound, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void returningWithRequestCodeTwoShowsTheSharePrompt() {
        Host.device();
        AmazingFlashlightActivity main = Host.main().get();
        main.findViewById(R.id.butFanslight).performClick();
        // The main screen launches the fan light with request code 2, and a result with that code
        // shows the share dialog.
        assertEquals(2, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.onActivityResult(2, 0, null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertNotNull(share.findViewById(R.id.butWhatsapp));
    }
}
