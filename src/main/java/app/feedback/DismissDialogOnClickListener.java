/*
 * View click listener that dismisses the dialog given at construction, whatever view was clicked;
 * the view argument is ignored.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
