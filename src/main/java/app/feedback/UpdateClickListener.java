/*
 * Handles the Update button of the new-version dialog: it closes the dialog, then opens the store
 * page for the task's targetId using the task's own context.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

import app.feedback.UpdateChecker.VersionCheckTask;
import app.teamcolors.AppUtils;

public class UpdateClickListener implements View.OnClickListener {
    public final VersionCheckTask task;
    public final Dialog dialog;

    public UpdateClickListener(VersionCheckTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.openAppStore(task.context, task.targetId);
    }
}
