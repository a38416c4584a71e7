package app.controls;

import android.app.Dialog;
import android.view.View;

/**
 * Ignore button click, just dismiss the dialog.
 */
public class DialogDismissClickListener implements View.OnClickListener
{
	public final Dialog dialog;

	/**
	 * The activity argument is ignored; only the dialog is kept.
	 */
	public DialogDismissClickListener(MainActivity strobe, Dialog _dialog)
	{
		dialog = _dialog;
	}


	@Override
	public void onClick(View v)
	{
		// dismiss the dialog
		dialog.dismiss();
	}
}
