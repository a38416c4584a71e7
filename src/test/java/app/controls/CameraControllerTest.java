/*
 * Registers a back-facing camera with Robolectric's camera shadow, opens the main activity, and
 * takes a legacy CameraController through start, loading its capabilities, preview, flash-mode
 * changes and stop.
 */
package app.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.torrelix.fanlight.AmazingFlashlightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import app.Host;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {

    @Test
    public void legacyCameraStartsAndSetsTorchAndOff() {
        Host.device();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        AmazingFlashlightActivity activity = Host.main().get();

        CameraController legacy = new CameraController(activity, 0);
        assertTrue(legacy.startCamera());
        assertEquals(1, legacy.camera.cameraId);
        // The supported flash modes are set on the shadow's parameters before loadCapabilities
        // reads them.
        shadowOf(legacy.camera.camera.getParameters()).setSupportedFlashModes("off", "on", "torch");
        legacy.camera.loadCapabilities();
        Host.idle();
        // The test calls surfaceCreated itself, with the controller's own holder, so that preview
        // starts.
        legacy.camera.surface.surfaceCreated(legacy.camera.surface.surfaceHolder);
        assertTrue(legacy.previewing);
        assertTrue(legacy.isSupported());

        assertTrue(legacy.setFlashMode(32));
        assertEquals(32, legacy.getFlashMode());
        assertTrue(legacy.applyFlashMode(2));
        assertEquals(2, legacy.getFlashMode());

        legacy.stopPreview();
        // Once preview is stopped, the same flash mode that succeeded earlier is refused.
        assertFalse(legacy.setFlashMode(32));
    }
}
