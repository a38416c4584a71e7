/*
 * Tests FlashController against the camera that Host sets up. With a flash unit, the torch
 * switches on and off as the shadow camera manager reports it. Without one, there is one camera
 * but no torch. Without the camera permission, detection stays uninitialised until detectCameras
 * runs after the grant.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import app.Host;

@RunWith(RobolectricTestRunner.class)
public class FlashControllerTest {

    /**
     * A plain activity that serves only as the controller's context. Each test builds its
     * controller after its own camera setup.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void torchTurnsOnAndOffOnACameraWithAFlashUnit() throws Exception {
        Host.camera(true);
        Host.grantCamera();
        FlashController torch = new FlashController(activity);
        assertTrue(torch.hasFlashUnit());
        assertTrue(torch.turnTorchOn());
        assertTrue(Host.torchOn());
        assertTrue(torch.turnTorchOff());
        assertFalse(Host.torchOn());
    }

    @Test
    public void cameraWithoutFlashUnitHasNoTorch() {
        Host.camera(false);
        Host.grantCamera();
        FlashController torch = new FlashController(activity);
        assertEquals(1, torch.cameraCount);
        assertFalse(torch.hasFlashUnit());
        assertFalse(torch.turnTorchOn());
    }

    @Test
    public void detectionWaitsForTheCameraPermission() {
        Host.camera(true);
        FlashController torch = new FlashController(activity);
        // Building the controller without the permission leaves no flash camera id, so detection
        // must run again after the grant.
        assertFalse(torch.initialized);
        assertNull(torch.flashCameraId);
        Host.grantCamera();
        torch.detectCameras();
        assertTrue(torch.initialized);
        assertEquals("0", torch.flashCameraId);
    }
}
