/*
 * On click, shows a "Notices" dialog through AppUtils.showDialog, using the message resource given
 * at construction, the notices header drawable, the old dark dialog theme and an "OK" button.
 */
package app.feedback;

import app.teamcolors.AppUtils;

import android.content.Context;
import android.view.View;

import com.torrelix.fanlight.R;

public final class NoticeOnClickListener implements View.OnClickListener {
    public final Context context;
    public final int messageRes;

    public NoticeOnClickListener(Context context, int messageRes) {
        this.context = context;
        this.messageRes = messageRes;
    }

    public void onClick(View view) {
        AppUtils.showDialog(this.context, "Notices", this.messageRes, R.drawable.ic_dlg_header_notices, R.style.DialogOldDarkTheme, true, "OK", true, false);
    }
}
