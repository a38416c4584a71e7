package app.controls;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Requests the camera permission once the permission dialog is dismissed.
 */
public class CameraPermissionDismissListener implements DialogInterface.OnDismissListener
{
    public final MainActivity strobe;

    public CameraPermissionDismissListener(MainActivity _strobe)
    {
        strobe = _strobe;
    }


    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The flag is cleared before the request, so it is false even when permission is already
        // granted. 31412 is the request code that the permission result callback receives.
        strobe.permissionDialogShown = false;

        // ask for the camera permission if it is not granted yet
        if (ContextCompat.checkSelfPermission(strobe, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(strobe, new String[]{Manifest.permission.CAMERA}, 31412);
        }
    }
}
