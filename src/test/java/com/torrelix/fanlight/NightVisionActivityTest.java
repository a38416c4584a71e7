/*
 * Robolectric tests of the night-vision screen. device() registers camera 0 and must run before
 * open(), which stores a sensitivity, builds the activity and starts its preview surface by hand.
 * feed() then pushes synthetic NV21 frames through the shadow camera's preview callback, drawing
 * the histogram overlay after each one. The tests check the overlay's gain and output pixels, the
 * preview layout and orientation, and that with camera permission granted but no camera info
 * added, the menu item refuses to open the screen.
 */
package com.torrelix.fanlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.Surface;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.Host;
import app.ads.CameraPreview;
import app.controls.HistogramView;

@RunWith(RobolectricTestRunner.class)
public class NightVisionActivityTest {

    /** The night-vision screen with the device's camera previewing. */
    private static void device() {
        Host.device();
        // A default CameraInfo has orientation 0 and faces back, which the rotation test's
        // expected values depend on.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /**
     * The sensitivity is committed before the activity is built, so it is already stored when the
     * activity starts. The looper is then idled, and surfaceCreated is called directly so the
     * preview starts.
     */
    private static NightVisionActivity open(int sensitivity) {
        Host.app().getSharedPreferences("com.torrelix.fanlight.app_prefs", 0).edit()
                .putInt("gui_nv_sensitivity", sensitivity).commit();
        NightVisionActivity activity = Robolectric.buildActivity(NightVisionActivity.class).setup().get();
        Host.idle();
        CameraPreview preview = activity.cameraController.camera;
        preview.surface.surfaceCreated(preview.surface.surfaceHolder);
        return activity;
    }

    /** An NV21 frame whose Y plane is darkShare dark pixels (Y 20), the rest bright (Y 200). */
    private static byte[] frame(int width, int height, float darkShare) {
        // NV21 is a full-size Y plane followed by interleaved VU at quarter resolution, so the
        // buffer is width*height*3/2 bytes (4x2 pixels gives 8 + 4 = 12). The fill of 128 leaves
        // the chroma neutral.
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        // The first dark Y bytes are set to 20; for example, 100 pixels at darkShare 0.5 gives 50
        // dark and 50 bright.
        int dark = (int) (width * height * darkShare);
        for (int i = 0; i < width * height; i++)
            data[i] = (byte) (i < dark ? 20 : 200);
        return data;
    }

    /**
     * Each frame is delivered through the preview callback and then drawn onto a bitmap of the
     * overlay's own size, so the overlay handles the frames one at a time; the tests pass 12
     * frames each.
     */
    private static void feed(NightVisionActivity activity, byte[] data, int frames) {
        HistogramView overlay = activity.cameraController.overlayView;
        for (int i = 0; i < frames; i++) {
            shadowOf(activity.cameraController.camera.camera).invokePreviewCallback(data);
            overlay.onDraw(new Canvas(Bitmap.createBitmap(overlay.width, overlay.height, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void menuItemOpensTheScreenOnlyWithACamera() {
        Host.grantCamera();
        app.controls.MainActivity main = Host.main().get();
        main.onOptionsItemSelected(main.menu.findItem(R.id.menu_nightvision));
        assertEquals("Camera is not available!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void darkFrameComesOutBrightenedByTheGain() {
        device();
        NightVisionActivity activity = open(50);
        HistogramView overlay = activity.cameraController.overlayView;
        assertTrue(activity.cameraController.previewing);
        assertTrue(overlay.width > 0);

        // With darkShare 1 every Y byte is 20. Only the red channel of the first output pixel is
        // compared, with the pixel taken as grey.
        feed(activity, frame(overlay.width, overlay.height, 1f), 12);
        assertTrue(overlay.gain > 5);
        int grey = Color.red(overlay.pixelInts[0]);
        assertTrue("dark pixel lighter, was " + grey, grey > 150);

        // An all-zero buffer has Y 0 everywhere, and the test expects black to stay black while
        // the gain remains above zero.
        feed(activity, new byte[overlay.width * overlay.height * 3 / 2], 12);
        assertTrue(overlay.gain > 0);
        assertEquals(Color.BLACK, overlay.pixelInts[0]);
    }

    @Test
    public void previewSitsTopLeftAndFollowsTheDisplayRotation() {
        device();
        NightVisionActivity activity = open(50);
        CameraPreview preview = activity.cameraController.camera;
        // Both the surface and the overlay are checked, so the overlay stays aligned with the
        // preview.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) preview.surface.surfaceView.getLayoutParams()).topMargin);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) activity.cameraController.overlayView.getLayoutParams()).topMargin);

        // Destroying and recreating the surface makes the activity recompute the display
        // orientation. For a back camera with orientation 0 at 90 degrees, (0 - 90 + 360) % 360 =
        // 270.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        preview.surface.surfaceDestroyed(preview.surface.surfaceHolder);
        preview.surface.surfaceCreated(preview.surface.surfaceHolder);
        assertEquals(270, shadowOf(preview.camera).getDisplayOrientation());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0);
        // The shadow camera copies a display orientation into its camera info; this restores it.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        preview.surface.surfaceDestroyed(preview.surface.surfaceHolder);
        preview.surface.surfaceCreated(preview.surface.surfaceHolder);
        // At rotation 0 with a fresh CameraInfo, the same formula gives (0 - 0 + 360) % 360 = 0.
        assertEquals(0, shadowOf(preview.camera).getDisplayOrientation());
    }

    @Test
    public void sensitivitySettingChangesTheGain() {
        device();
        NightVisionActivity low = open(50);
        HistogramView overlay = low.cameraController.overlayView;
        // Both activities read and write the same preference file. The first overlay's width and
        // height size both frames, which assumes both overlays have the same size.
        feed(low, frame(overlay.width, overlay.height, 0.85f), 12);
        NightVisionActivity high = open(100);
        feed(high, frame(overlay.width, overlay.height, 0.85f), 12);
        assertTrue(high.cameraController.overlayView.gain > 3 * low.cameraController.overlayView.gain);
    }
}
