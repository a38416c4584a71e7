package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.PrefsHelper;
import app.teamcolors.AppUtils;
import com.torrelix.fanlight.R;

/**
 * User IAP purchase prompt class.
 *
 *  Mode is set by the <code>type</code> string:
 *      = "SimpleRate": prompt dialog with a purchase button.
 *      = All other types show nothing.
 */
public class PurchasePrompt {

    public Context context;
    public PrefsHelper prefs;
    /** Denotes which prompt configuration to show. */
    public String type;
    /**
     * When true, dismissing the prompt finishes the host activity; a purchase click clears it
     * first.
     */
    public boolean finishOnDismiss = false;
    /** How many uses of app need to accumulate before purchase prompt shows. */
    public int threshold = 100;
    public boolean showing = false;

    private final static String SHARED_PREFS_COUNTER = "iaprequest_counter";
    private final static String SHARED_PREFS_DISMISSED = "iaprequest_dismissed";


    /**
     * 
     * @param context Activity calling context
     * @param prefs preferences holding the counter and dismissed state (may be null)
     */
    public PurchasePrompt(final Context context, final PrefsHelper prefs) {
	this.context = context;
	this.prefs = prefs;

	if (prefs != null) {
	    // Seeds both keys only if absent, so existing counts and the dismissed flag survive a new
	    // instance.
	    prefs.putIntIfAbsent(SHARED_PREFS_DISMISSED, 0);
	    prefs.putIntIfAbsent(SHARED_PREFS_COUNTER, 0);
	}
    }

    /** Show purchase prompt only if eligible.
     *
     *  See prompt type mode in class description.
     *
     * @param counterDelta Usually just 1, but can vary.
     * @param finish Optionally specified to finish host activity when the prompt is dismissed 
     * @param task Optional <code>Runnable</code> task to perform if user purchases
     */
    public boolean showIfDue(final int popupTheme, final int counterDelta, final boolean finish, 
			 final Runnable task, final String price) {
	// Context must be an Activity; any other Context throws ClassCastException here.
	if (((Activity)context).isFinishing()) return false;
	// Overall counter
	addCounter(counterDelta);
	// Show purchase prompt immediately after counter threshold hit
	int value = 0; if (prefs != null) value = prefs.getIntOrDefault(SHARED_PREFS_COUNTER, 0);
	// Counter is incremented before the check, so with threshold 100 the 100th use shows the
	// prompt.
	if (value < threshold) return false;
	// One time prompt
	int seen = 0; if (prefs != null) seen = prefs.getIntOrDefault(SHARED_PREFS_DISMISSED, 0);
	// Once dismissed or purchased, the prompt never shows again through this path.
	if (seen == 1) return false;

	if (!AppUtils.isNetworkAvailable(context)) return false;

	// Show one time prompt
	if (showPrompt(popupTheme, finish, task, price) == false) return false;

	return true;
    }

    /** Show purchase prompt now.
     *
     *  See prompt type mode in class description.
     *
     * @param finish Optionally specified to finish host activity when the prompt is dismissed 
     * @param task Optional <code>Runnable</code> task to perform if user purchases
     */
    public boolean showNow(final int popupTheme, final boolean finish, 
			 final Runnable task, final String price) {
	if (((Activity)context).isFinishing()) return false;

	// Show prompt
	if (showPrompt(popupTheme, finish, task, price) == false) return false;
	return true;
    }

    public final boolean showPrompt(final int popupTheme, final boolean finish, 
                             final Runnable task, final String price) {
	// Prevents stacking a second dialog; the flag is set only after the dialog is actually shown.
	if (showing == true) return false;
	finishOnDismiss = finish;

	if (type.equalsIgnoreCase("SimpleRate")) {
	    // Counter is reset whenever the prompt is shown, even though the dismissed flag also
	    // blocks later automatic prompts.
	    saveCounter(0);
	    final Dialog dialog = AppUtils.createDialog(context, popupTheme, R.style.Base_Dialog_NoTitle, true, true);
	    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dlg) {
		    // Any dismissal, including back or outside tap, counts as seen and sets the dismissed
		    // flag to 1.
		    showing = false;
		    saveDismissed(PurchasePrompt.this, 1);
		    if (finishOnDismiss) {
			((Activity)context).finish();
		    }
		}
	    });
	    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
		@Override
		public void onShow(DialogInterface dialog) {
		    showing = true;
		}
	    });

	    // Purchase button
	    final int buyButtonId = context.getResources().getIdentifier("butPurchase", "id", context.getPackageName());
	    // The button id is looked up by name, so layouts without "butPurchase" simply get no
	    // purchase action.
	    if (buyButtonId > 0) {
		Button buy = (Button)dialog.findViewById(buyButtonId);
		buy.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			// Will no longer show purchase prompt 
			saveDismissed(PurchasePrompt.this, 1);
			// Will not finish activity on dismiss 
			finishOnDismiss = false; 
			// Hide prompt
			dialog.dismiss(); 
			// Start purchase process
			if (task != null) task.run();
		    }
		});
	    }

	    // Optional price tag field. If no price is given, tag will not be shown.
	    final int txtPriceId = context.getResources().getIdentifier("txtPrice", "id", context.getPackageName());
	    if (txtPriceId > 0) {
		TextView priceText = (TextView)dialog.findViewById(txtPriceId);
		if (price == null) {
		    priceText.setVisibility(View.INVISIBLE); // use INVISIBLE to take up space
		} else {
		    priceText.setVisibility(View.VISIBLE);
		    priceText.setText(price);
		}
	    }

	    dialog.show();
	    return true;
	}

	// Else nothing
	return false;
    }

    public final void addCounter(final int value) {
	if (prefs == null) return;
	final int counter = prefs.getIntOrDefault(SHARED_PREFS_COUNTER, 0);
	saveCounter(counter + value);
    }

    public final void saveCounter(final int value_) {
	if (prefs == null) return;
	int value = value_;
	// Stored value is clamped to 0..10000, e.g. 9999 + 5 stores 10000 and a negative delta cannot
	// go below 0.
	if (value > 10000) value = 10000;
	if (value < 0) value = 0;
	// Without an editor, nothing is written and the count silently stays unchanged.
	if (prefs.editor != null) {
	    prefs.editor.putInt(SHARED_PREFS_COUNTER, value);
	    prefs.editor.commit();
	}
    }

    // static
    public static void saveDismissed(PurchasePrompt host, int value) {
	if (host.prefs == null) return;
	if (host.prefs.editor != null) {
	    host.prefs.editor.putInt(SHARED_PREFS_DISMISSED, value);
	    host.prefs.editor.commit();
	}
    }

}
