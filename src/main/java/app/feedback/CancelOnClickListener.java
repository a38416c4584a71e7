/*
 * Dialog button listener that cancels its dialog whichever button was pressed; the `which` value
 * is ignored.
 */
package app.feedback;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
