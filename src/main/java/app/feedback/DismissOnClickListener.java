/*
 * View click listener that dismisses the dialog given at construction, whatever view was clicked;
 * it behaves the same as DismissDialogOnClickListener.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
