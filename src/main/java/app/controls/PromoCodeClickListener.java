package app.controls;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.ads.PrefsHelper;
import app.feedback.BaseActivity;
import app.feedback.PrefTypeChecker;
import com.torrelix.fanlight.R;
import app.teamcolors.AppUtils;

import java.util.Locale;

/**
 * Listens for clicks on the button of the promo code dialog. A valid code
 * is stored together with its due date, and the result dialog is shown.
 * A code that was stored before is only accepted until its due date.
 */
public class PromoCodeClickListener implements View.OnClickListener
{
	public final MainActivity strobe;

	public final Dialog codeDialog;

	public final Dialog resultDialog;

	/**
	 * Create a new OnClickListener to listen for clicks on the button of the
	 * promo code dialog.
	 *
	 * @param _strobe the associated Activity
	 * @param _codeDialog the dialog holding the code field
	 * @param _resultDialog the dialog shown when the code was accepted
	 */
	public PromoCodeClickListener(MainActivity _strobe, Dialog _codeDialog, Dialog _resultDialog)
	{
		strobe = _strobe;
		codeDialog = _codeDialog;
		resultDialog = _resultDialog;
	}


	/**
	 * An empty or whitespace-only code just closes the dialog. The code is rejected unless
	 * promotion is active.
	 */
	@Override
	public void onClick(View v)
	{
		EditText promoCode = codeDialog.findViewById(R.id.editText);
		String result = promoCode.getText().toString().trim();
		if( result == null ) {
			codeDialog.dismiss();
			return;
		}
		if( result.length() == 0 ) {
			codeDialog.dismiss();
			return;
		}

		if( !strobe.isPromoActive() )
		{
			AppUtils.showToast(strobe.getBaseContext(), "promo not available yet", false, 0, 0);
			codeDialog.dismiss();
			return;
		}

		String chk = result.toLowerCase(Locale.US);
		// The check is case-insensitive, using the US locale. It only tests that all four words
		// appear somewhere, in any order.
		if( !chk.contains("app") || !chk.contains("of") || !chk.contains("the") || !chk.contains("day") )
		{
			AppUtils.showToast(strobe.getBaseContext(), "invalid code", false, 0, 0);
			codeDialog.dismiss();
			return;
		}

		boolean remove_ad_succeded = true;
		// A code stored before passes only if terminated is stored as 0 and type is 1. The due
		// year must be nonzero and today must be strictly before the due date; otherwise the code
		// is reported expired.
		if( MainActivity.appOfTheDay.hasType("appoftheday2013") )
		{
			// the code was stored before, accept it again only while it is not terminated and before its due date
			PrefTypeChecker checker = MainActivity.appOfTheDay;
			boolean still_valid = false;
			if( checker.prefs != null && checker.hasType("appoftheday2013") )
			{
				PrefsHelper prefs = checker.prefs;
				// A missing terminated value defaults to 1, so it counts as terminated.
				boolean terminated = prefs == null || prefs.getIntOrDefault("appoftheday2013_terminated", 1) != 0;
				if( !terminated )
				{
					int _type = checker.prefs.getInt("appoftheday2013_type");
					if( _type != 0 && _type == 1 )
					{
						int match_year = checker.prefs.getInt("appoftheday2013_due_year");
						int match_month = checker.prefs.getInt("appoftheday2013_due_month");
						int match_day = checker.prefs.getInt("appoftheday2013_due_day");
						if( match_year != 0 && AppUtils.currentUtcMillis() < AppUtils.utcDateMillis(match_day, match_month, match_year) )
							still_valid = true;
					}
				}
			}

			if( !still_valid )
			{
				AppUtils.showToast(strobe.getBaseContext(), "this code was expired", false, 0, 0);
				codeDialog.dismiss();
				return;
			}
		}

		// store the promo type and its due date
		PrefTypeChecker checker = MainActivity.appOfTheDay;
		PrefsHelper prefs = checker.prefs;
		if( prefs == null )
		{
			remove_ad_succeded = false;
		}else
		{
			// Every accepted code gets the same fixed due date, stored as separate year, month and
			// day ints.
			int latest_year = 2015;
			int latest_month = 3;
			int latest_day = 26;

			prefs.putInt("appoftheday2013_type", 1);
			// Only the terminated flag uses storeInt; the other values go through putInt.
			checker.prefs.putInt("appoftheday2013_terminated", 0);
			checker.prefs.putInt("appoftheday2013_due_year", latest_year);
			checker.prefs.putInt("appoftheday2013_due_month", latest_month);
			checker.prefs.putInt("appoftheday2013_due_day", latest_day);
		}

		// Analytics
		BaseActivity.tracker.logFeature("Click", "General", "PromoCodeInsertion");

		// no success, just dismiss the dialog
		if( !remove_ad_succeded )
		{
			AppUtils.showToast(strobe.getBaseContext(), "unknown error occured", false, 0, 0);
			codeDialog.dismiss();
			return;
		}

		// close the result dialog with the OK button
		Button okButton = resultDialog.findViewById(R.id.bOK);
		// Both the OK button and any other dismissal show the banner ad. After an OK click, the
		// dismiss listener runs as well, so showBannerAd can be called twice.
		okButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				strobe.showBannerAd();

				// dismiss the result dialog
				resultDialog.dismiss();
			}
		});

		// set a dismiss handler, for cases where the user doesn't click ok, but just dismisses the dialog
		resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialogInterface)
			{
				strobe.showBannerAd();
			}
		});
		resultDialog.show();

		codeDialog.dismiss();
	}
}
