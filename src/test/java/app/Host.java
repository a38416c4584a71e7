/*
 * Sets up Robolectric shadows to stand for the device: a bound billing service, a back camera with
 * or without a flash unit, the camera permission, accelerometer and magnetic sensors, and audio
 * clips of a fixed length. device() calls all of these in turn. A test calls it, or single pieces
 * of it, before building its activities. The class also polls the torch state and marks the app as
 * started before. It keeps the main activities built through main(), so their strobe threads can
 * be ended before the next one starts.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.torrelix.fanlight.AmazingFlashlightActivity;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import app.ads.FlashController;

/**
 * What the device and Play would supply under Robolectric: Play's billing service bound where
 * the app binds it, a back camera with a flash unit, and the compass sensors.
 */
public final class Host {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void billing(IBinder service) {
        // The shadow returns the given binder only to a bind whose intent matches this one, so the
        // action and package here must be the ones the app binds with.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", "InAppBillingService"), service);
    }

    public static void camera(boolean withFlash) {
        CameraCharacteristics features = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(features).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(features).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, withFlash);
        CameraManager manager = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", features);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, withFlash);
        // Resets the static torch state whenever a camera is set up, so a value left by an earlier
        // test does not carry over.
        FlashController.torchState = 0;
    }

    public static void grantCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    public static void sensors() {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** The device's audio decoder: every clip plays for 0.7 s. */
    public static void audio() {
        // 700 is the clip duration in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(700, 0));
    }

    /** The whole device: billing service (unpaid), camera with flash and permission, compass. */
    public static void device() {
        billing(new IInAppBillingService.Stub());
        camera(true);
        grantCamera();
        sensors();
        audio();
    }

    /** Waits up to two seconds for the torch to reach the given state. */
    public static boolean waitForTorch(boolean on) throws Exception {
        // Up to 200 rounds of 10 ms, idling the main looper each round so that posted torch work
        // can run.
        for (int i = 0; i < 200 && torchOn() != on; i++) {
            Thread.sleep(10);
            idle();
        }
        return torchOn() == on;
    }

    public static boolean torchOn() throws Exception {
        CameraManager manager = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        try {
            // A NullPointerException from this lookup is read as the torch being off.
            return shadowOf(manager).getTorchMode("0");
        } catch (NullPointerException never) {
            return false;
        }
    }

    /** Marks the app as started before, so the first-start rules (no ads) no longer apply. */
    public static void notFirstStart() {
        // Written with commit, so the value is stored before the activity is built and reads it.
        app().getSharedPreferences("com.torrelix.fanlight.app_prefs", Context.MODE_PRIVATE)
                .edit().putInt("general_startups", 1).commit();
    }

    /**
     * Main activities from earlier main() calls. The list is cleared once their strobe threads
     * have been ended.
     */
    private static final java.util.List<app.controls.MainActivity> started = new java.util.ArrayList<>();

    /** The main screen; the strobe threads of earlier tests' screens are ended first. */
    public static ActivityController<AmazingFlashlightActivity> main() {
        // For each old activity the field is cleared and then its thread is interrupted and given
        // up to a second to finish, so it does not keep running into the next test.
        for (app.controls.MainActivity old : started) {
            Thread strobe = old.strobeThread;
            old.strobeThread = null;
            if (strobe != null) {
                strobe.interrupt();
                try {
                    strobe.join(1000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
        started.clear();
        ActivityController<AmazingFlashlightActivity> controller =
                Robolectric.buildActivity(AmazingFlashlightActivity.class).setup();
        // The list holds MainActivity, so AmazingFlashlightActivity must be a subclass of it.
        started.add(controller.get());
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
