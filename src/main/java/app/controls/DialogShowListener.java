/*
 * Sets the activity's permissionDialogShown flag when a dialog appears;
 * CameraPermissionDismissListener clears the same flag when the dialog is dismissed.
 */
package app.controls;

import android.content.DialogInterface;

/**
 * Marks the permission dialog as shown.
 */
public class DialogShowListener implements DialogInterface.OnShowListener
{
    public final MainActivity strobe;

    public DialogShowListener(MainActivity _strobe)
    {
        strobe = _strobe;
    }


    @Override
    public void onShow(DialogInterface dialog)
    {
        strobe.permissionDialogShown = true;
    }
}
