/*
 * Exercises the main flashlight screen through its views, menu items and keys: the torch switch,
 * the camera-permission prompt, the strobe bar, the screen lock, the compass, battery, help, the
 * screens the features launch, the volume keys, and the dark frame. Most tests build the activity
 * with start, which prepares the device first. Two helpers mimic user input: touch delivers a bare
 * touch-down, and launched takes the next activity started for result and answers it at once.
 * Several tests read or set state directly on the activity and on the static
 * MainActivity.orientation.
 */
package app.controls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.torrelix.fanlight.AmazingFlashlightActivity;
import com.torrelix.fanlight.R;
import com.torrelix.fanlight.ScreenlightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Host;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static AmazingFlashlightActivity start() {
        Host.device();
        return Host.main().get();
    }

    private static void touch(View view) {
        // A single ACTION_DOWN at (1,1) with no matching up. The first test shows that this touch
        // alone turns the light on.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static Intent launched(AmazingFlashlightActivity activity) {
        // The intent is taken first; the result is then sent back with request code 1, result 0
        // and no data, so each launch is closed before the next button is pressed.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        activity.onActivityResult(1, 0, null);
        return intent;
    }

    @Test
    public void mainSwitchTurnsTheTorchOnAndOff() throws Exception {
        AmazingFlashlightActivity activity = start();
        View mainSwitch = activity.findViewById(R.id.butMainSwitch);
        touch(mainSwitch);
        assertEquals(1, activity.lightState);
        // waitForTorch confirms the hardware torch followed lightState, which can lag the state
        // change.
        assertTrue(Host.waitForTorch(true));
        mainSwitch.performClick();
        assertEquals(0, activity.lightState);
        assertTrue(Host.waitForTorch(false));
        activity.onPause();
    }

    @Test
    public void mainSwitchAsksForTheCameraPermission() {
        // Without device() or a granted permission, touching the switch leaves the light off and
        // the switch not busy, and the permission dialog appears. After its OK button is pressed,
        // Host.idle runs the posted request so the CAMERA permission shows up as requested.
        Host.camera(true);
        AmazingFlashlightActivity activity = Host.main().get();
        touch(activity.findViewById(R.id.butMainSwitch));
        assertEquals(0, activity.lightState);
        assertFalse(activity.switchBusy);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.butOK).performClick();
        Host.idle();
        assertArrayEquals(new String[] { Manifest.permission.CAMERA },
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void strobeBarSetsFrequencySosAndSteadyLight() {
        AmazingFlashlightActivity activity = start();
        // A mid value gives a positive strobe period. The SOS button moves the bar to 0 and sets
        // period -2, and the max button moves it to 10 and sets period -1, so negative periods are
        // the two special modes rather than timings.
        activity.strobeSeekBar.setProgress(5);
        assertTrue(activity.strobePeriod > 0);
        activity.findViewById(R.id.butSOS).performClick();
        assertEquals(0, activity.strobeSeekBar.getProgress());
        assertEquals(-2, activity.strobePeriod);
        activity.findViewById(R.id.butStrobeMax).performClick();
        assertEquals(10, activity.strobeSeekBar.getProgress());
        assertEquals(-1, activity.strobePeriod);
    }

    @Test
    public void screenLockLocksAndUnlocksTheControls() {
        AmazingFlashlightActivity activity = start();
        View lock = activity.findViewById(R.id.butScreenLocker);
        // Locking disables the other controls, including the main switch; a second click unlocks
        // them.
        lock.performClick();
        assertEquals(1, activity.lockState);
        assertFalse(activity.findViewById(R.id.butWhiteBulb).isEnabled());
        assertFalse(activity.findViewById(R.id.butMainSwitch).isEnabled());
        lock.performClick();
        assertEquals(0, activity.lockState);
        assertTrue(activity.findViewById(R.id.butWhiteBulb).isEnabled());
    }

    @Test
    public void compassShowsTheHeadingOrAsksForCalibration() {
        AmazingFlashlightActivity activity = start();
        View pointer = activity.findViewById(R.id.butCompassPointer);
        // The fields are set directly on the static orientation object, so no sensor events are
        // needed. High accuracy with azimuth 90 gives the "90° E" toast. Unreliable accuracy gives
        // the calibration toast and opens a dialog with a bOK button.
        MainActivity.orientation.accuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
        MainActivity.orientation.azimuth = 90f;
        pointer.performClick();
        assertEquals("90° E", ShadowToast.getTextOfLatestToast());
        MainActivity.orientation.accuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;
        pointer.performClick();
        assertEquals("Calibration is required!", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bOK));
    }

    @Test
    public void compassCalibrationMenuShowsItsDialog() {
        AmazingFlashlightActivity activity = start();
        // activity.menu is the options menu built during startup, so the menu items can be found
        // without opening it.
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.menu_compasscalib));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void batteryItemShowsLevelAndCharging() {
        AmazingFlashlightActivity activity = start();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 42);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // The broadcast is delivered only when the looper is idled. Level 42 on scale 100 then
        // reads back as 42%, with the charging line appended.
        activity.sendBroadcast(battery);
        Host.idle();
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.menu_battery));
        assertEquals("Battery Level = 42%\n> Charging Battery <", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensItsDialog() {
        AmazingFlashlightActivity activity = start();
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.menu_help));
        Dialog help = ShadowDialog.getLatestDialog();
        // The help dialog's scroll view holds exactly one child, and OK closes the dialog.
        assertEquals(1, ((ScrollView) help.findViewById(R.id.layoutContent)).getChildCount());
        help.findViewById(R.id.bOK).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void featureButtonsAndItemsLaunchTheirScreens() {
        AmazingFlashlightActivity activity = start();
        int[] buttons = { R.id.butWhiteBulb, R.id.butColorTrans, R.id.butLighthouse, R.id.butEmergencyStrobe, R.id.butDiscoStrobe };
        ScreenlightActivity.Effect[] effects = { ScreenlightActivity.Effect.EFFECT_WHITEBULB,
                ScreenlightActivity.Effect.EFFECT_COLORTRANS, ScreenlightActivity.Effect.EFFECT_LIGHTHOUSE,
                ScreenlightActivity.Effect.EFFECT_EMERGENCYSTROBE, ScreenlightActivity.Effect.EFFECT_DISCOSTROBE };
        // buttons and effects are parallel arrays: index i pairs a button with the effect ordinal
        // it must send in EXTRA_EFFECT, and the default of -1 makes a missing extra fail. All five
        // buttons share the screen-light action.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = launched(activity);
            assertEquals("com.torrelix.fanlight.SCREENLIGHT", intent.getAction());
            assertEquals(effects[i].ordinal(), intent.getIntExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, -1));
        }
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.menu_colorbulb));
        assertEquals(ScreenlightActivity.Effect.EFFECT_COLORBULB.ordinal(),
                launched(activity).getIntExtra(ScreenlightActivity.Effect.EXTRA_EFFECT, -1));
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.menu_nightvision));
        assertEquals("com.torrelix.fanlight.NIGHTVISION", launched(activity).getAction());
        activity.findViewById(R.id.butFanslight).performClick();
        assertEquals("com.torrelix.fanlight.FANLIGHT", launched(activity).getAction());
    }

    @Test
    public void volumeKeysSwitchTheLight() {
        AmazingFlashlightActivity activity = start();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        // A volume-up press and release are both consumed and turn the light on; a volume-down
        // release turns it off.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, up));
        assertEquals(1, activity.lightState);
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, up);
        assertEquals(0, activity.lightState);
        activity.onPause();
    }

    @Test
    public void darkFrameFollowsTheDarkeningSettingAndTheTheme() {
        // commit writes the preferences before the activity is created, so it starts with theme 1
        // and darkening on.
        PreferenceManager.getDefaultSharedPreferences(Host.app()).edit()
                .putBoolean("pref_darkening", true).putString("pref_theme", "1").commit();
        AmazingFlashlightActivity activity = start();
        assertEquals(1, activity.themeMode);
        activity.toggleLight(true);
        // Idling lets the posted UI update show the dark frame. Turning the light off hides the
        // frame without idling.
        Host.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_dark_frame).getVisibility());
        activity.toggleLight(false);
        assertEquals(View.GONE, activity.findViewById(R.id.img_dark_frame).getVisibility());
        activity.onPause();
    }
}
