/*
 * Closes the new-version dialog it was built with when the Later button is tapped, and does
 * nothing else.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

import app.feedback.UpdateChecker.VersionCheckTask;

public class LaterClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public LaterClickListener(VersionCheckTask task, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
