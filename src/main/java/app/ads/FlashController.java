/*
 * Finds a camera with a flash through the Camera2 service and switches its torch on and off. The
 * constructor runs detectCameras, which fills cameraManager, backCameraId and flashCameraId and
 * sets initialized. The torch methods act only when initialized is true and flashCameraId is set.
 * torchState is static, so every instance shares one record of whether the torch was last turned
 * on. Detection needs the camera permission, so once that permission is granted, detectCameras
 * must run again before the torch can be used.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import androidx.core.content.ContextCompat;

public class FlashController {
    final static int TORCH_OFF = 0;
    final static int TORCH_ON = 1;

    public static int torchState;

    public CameraManager cameraManager;
    public String backCameraId;
    /** True once detectCameras() has reached the camera service, with the camera permission. */
    public boolean initialized;
    public String flashCameraId;
    public int cameraCount;

    public Context context;

    public FlashController(Context context) {

        initialized = false;
        cameraCount = 0;
        backCameraId = null;
        flashCameraId = null;

        this.context = context;

        detectCameras();
    }

    public static boolean hasCameraPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Without the camera permission this can only report the device's flash feature flag; with it,
     * the answer is whether the last detectCameras run chose a flash camera.
     */
    public boolean hasFlashUnit() {
        if (!hasCameraPermission(context)) {
            PackageManager pmanager = context.getPackageManager();

            if (pmanager == null)
                return false;

            return pmanager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        }
        else
            return (flashCameraId != null);
    }

    /**
     * Resets every result first, so a failed or partial run leaves no stale ids. initialized turns
     * true as soon as the camera service is reached, so it can be true while cameraCount is 0 and
     * flashCameraId is null.
     */
    public void detectCameras() {

        initialized = false;
        cameraCount = 0;
        backCameraId = null;
        flashCameraId = null;

        cameraManager = null;
        String[] cameraIdList = null;

        PackageManager pmanager = context.getPackageManager();
        if (pmanager == null)
            return;

        if (!pmanager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            return;

        if (!hasCameraPermission(context))
            return;

        cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null)
            return;

        initialized = true;

        try {
            cameraIdList = cameraManager.getCameraIdList();
        }
        catch (CameraAccessException e) {
            return;
        }
        catch (IllegalArgumentException e) {
            return;
        }

        cameraCount = cameraIdList.length;
        if (cameraCount == 0)
            return;

        // In this and the next two scans, a CameraAccessException ends detection with whatever was
        // found so far, while any other exception ends only the current loop.
        try {
            for (String cid : cameraIdList) {
                CameraCharacteristics features = cameraManager.getCameraCharacteristics(cid);
                Integer facing = features.get(CameraCharacteristics.LENS_FACING);

                if (facing == null)
                    continue;
                // Only the first back-facing camera is kept.
                if (facing == CameraMetadata.LENS_FACING_BACK) {
                    backCameraId = cid;
                    break;
                }
            }
        }
        catch (CameraAccessException ex) {
            return;
        }
        catch (Exception ex) {
        }

        // The result of this scan is not stored.
        try {
            for (String cid : cameraIdList) {
                CameraCharacteristics features = cameraManager.getCameraCharacteristics(cid);
                Integer facing = features.get(CameraCharacteristics.LENS_FACING);

                if (facing == null)
                    continue;

                if (facing == CameraMetadata.LENS_FACING_FRONT) {
                    break;
                }
            }
        }
        catch (CameraAccessException ex) {
            return;
        }
        catch (Exception ex) {
        }

        // Prefer a back-facing camera with a flash unit.
        try {
            for (String cid : cameraIdList) {
                CameraCharacteristics features = cameraManager.getCameraCharacteristics(cid);
                Integer facing = features.get(CameraCharacteristics.LENS_FACING);
                Boolean result = features.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                if (facing == null || result == null)
                    continue;

                if (result) {
                    if (facing == CameraMetadata.LENS_FACING_BACK) {
                        flashCameraId = cid;
                        break;
                    }
                }
            }
        }
        catch (CameraAccessException ex) {
            return;
        }
        catch (Exception ex) {
        }

        if (flashCameraId != null)
            return;

        // Falls back to the first camera of any facing that reports a flash, for example a device
        // whose only flash is on its front camera.
        try {
            for (String cid : cameraIdList) {
                CameraCharacteristics features = cameraManager.getCameraCharacteristics(cid);
                Boolean result = features.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (result != null && result) {
                    flashCameraId = cid;
                    break;
                }
            }
        }
        catch (CameraAccessException ex) {
        }
        catch (Exception ex) {
        }
    }

    /**
     * Calls the service only when torchState says the torch is on, but records off and returns
     * true either way; false means there is no flash camera or the call failed.
     */
    public boolean turnTorchOff() {
        if (!initialized || flashCameraId == null)
            return false;

        try {
            if (torchState == TORCH_ON)
                cameraManager.setTorchMode(flashCameraId, false);
            torchState = TORCH_OFF;
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Always asks the service to switch on, even when torchState is already on; torchState changes
     * only if the call succeeds.
     */
    public boolean turnTorchOn() {
        if (!initialized || flashCameraId == null)
            return false;

        try {
            cameraManager.setTorchMode(flashCameraId, true);
            torchState = TORCH_ON;
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }
}
