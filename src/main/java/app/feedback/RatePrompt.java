/*
 * Decides when to ask the user to share the app, shows that prompt as a dialog and runs the share
 * itself. Progress lives in preferences: each showIfEligible call adds to a counter, which must
 * reach launchThreshold times (called + 1). Showing the dialog resets the counter, a share sets
 * called, and dismissing or sharing can set the dismissed flag that blocks later prompts. rateMode
 * picks either a single share button or a layout with WhatsApp and other-share buttons.
 * resetDismissedIfExpired then decides whether a share lasted long enough to count as done.
 * context must be an Activity, because it is cast to one.
 */
package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrelix.fanlight.R;

import app.ads.AnalyticsLogger;
import app.ads.PrefsHelper;
import app.teamcolors.AppUtils;

public class RatePrompt {
    public Context context;
    public PrefsHelper prefs;
    public AnalyticsLogger tracker;
    /**
     * Counter units needed per prompt round. The bar is this times (called + 1), so it is 100
     * before any share and 200 after one.
     */
    public int launchThreshold = 100;
    /**
     * Wall-clock millis when shareApp started a share. 0 means no share is pending for
     * resetDismissedIfExpired.
     */
    public long lastShownTime = 0;
    /**
     * Stops showDialog from stacking a second dialog. The dismiss listener of each dialog clears
     * it.
     */
    public boolean dialogShowing = false;

    public boolean enabled = false;
    /**
     * Drawable resource id put into imgApp. A value of 0 or less leaves the layout's own image.
     */
    public int appImage;
    /**
     * Must be non-null before showDialog runs. Only "SimpleRate" and "SimpleRateWhatsApp" (in any
     * case) show a dialog; any other value makes showDialog return false.
     */
    public String rateMode;
    /**
     * Text placed before the store link in every shared message.
     */
    public String shareText;
    public String shareTitle;

    /**
     * SimpleRate mode always inflates this layout. SimpleRateWhatsApp sets imgApp only when the
     * layout passed in equals it.
     */
    public int dialogLayout;

    public RatePrompt(Context context, PrefsHelper prefs, AnalyticsLogger tracker, boolean debug) {
        this.context = context;
        this.prefs = prefs;
        this.tracker = tracker;

        // Seeds the three keys with 0, so later reads find a value.
        if (this.prefs != null) {
            this.prefs.putIntIfAbsent("tellmod_dismissed", 0);
            this.prefs.putIntIfAbsent("tellmod_counter", 0);
            this.prefs.putIntIfAbsent("tellmod_called", 0);
        }
    }

    /**
     * Returns true only when a dialog was actually shown. value is added to the stored counter
     * first, and it stays added even when a later check fails. force makes the activity finish
     * once the dialog is dismissed.
     */
    public boolean showIfEligible(int value, boolean force, boolean showIfDismissed) {
        if (((Activity) context).isFinishing()) return false;

        incrementCounter(value);

        // Without prefs both read as 0, so with a positive threshold the check below always fails.
        int counter = prefs == null ? 0 : prefs.getIntOrDefault("tellmod_counter", 0);
        int called = prefs == null ? 0 : prefs.getIntOrDefault("tellmod_called", 0);

        called += 1;
        // Example with threshold 100 and called 0: the bar is 100, so a counter of 99 gives 0 and
        // returns false, while 100 gives 1. After a share sets called to 1, the bar becomes 200.
        counter = counter < (launchThreshold * called) ? 0 : 1;

        if (counter < 1) return false;

        //don't prompt if user dismissed before
        if (!showIfDismissed) {
            int dismissed = prefs == null ? 0 : prefs.getIntOrDefault("tellmod_dismissed", 0);
            if (dismissed == 1) return false;
        }

        // No prompt is shown without a network connection; the increment made above is kept.
        if (!AppUtils.isNetworkAvailable(context)) return false;

        return showDialog(force, dialogLayout);
    }

    /**
     * Measures the time since shareApp started a share. Over six seconds sets the dismissed flag
     * and leaves lastShownTime as it is, so later calls set the flag again. Otherwise the
     * timestamp is cleared. Example: a check 4000 ms after the share clears it, while 9000 ms
     * marks the prompt dismissed.
     */
    public void resetDismissedIfExpired() {
        if (lastShownTime == 0) return; //not in share-IM scenario

        long now = System.currentTimeMillis();
        long diff = now - lastShownTime;

        //a share that took longer than 6 seconds counts as done
        if (diff > 6000) {
            setDismissed(1);
        }
        else {
            lastShownTime = 0;
        }
    }

    /**
     * Skips the counter, dismissed and network checks that showIfEligible makes, and only refuses
     * when the activity is finishing.
     */
    public boolean showRateDialog(boolean forceExit) {
        if (((Activity) context).isFinishing()) return false;

        return showDialog(forceExit, dialogLayout);
    }

    /**
     * Always returns true. The message is shareText, a blank line, then the store link for this
     * package. Setting called to 1 doubles the bar for the next prompt, and the recorded start
     * time lets resetDismissedIfExpired judge the share.
     */
    public boolean shareApp(boolean shouldDisable, boolean isWhatsApp) {
        String msg = "https://play.google.com/store/apps/details?id=";
        Uri uri = Uri.parse(msg + context.getPackageName());
        msg = shareText + "\n\n" + uri;

        if (prefs != null && prefs.editor != null) {
            prefs.editor.putInt("tellmod_called", 1);
            prefs.editor.commit();
        }

        if (!isWhatsApp) {
            if (shouldDisable) setDismissed(1);

            if (tracker != null) {
                tracker.logFeature("Share", "Tell", "ShareOtherWay");
            }

            if (prefs != null) {
                prefs.putIntIfAbsent("tellmod_otherway", 1);
            }

            // Passes a null title, unlike the SimpleRate dialog's button, which passes shareTitle.
            AppUtils.shareText((Activity) context, "Please help us. Share the app.", null, msg);
            lastShownTime = System.currentTimeMillis();

            return true;
        }
        else {
            if (shouldDisable) setDismissed(1);

            if (tracker != null) {
                tracker.logFeature("Share", "Tell", "ShareWhatsApp");
            }

            if (prefs != null) {
                prefs.putIntIfAbsent("tellmod_whatsapp", 1);
            }

            AppUtils.shareToWhatsApp(context, msg);
            lastShownTime = System.currentTimeMillis();

            return true;
        }
    }

    /**
     * Returns whether a dialog was shown. Both modes reset the counter to 0 first, so the next
     * round starts from zero. While the default dismiss listener is in place, forceExit finishes
     * the activity when the dialog closes.
     */
    public final boolean showDialog(final boolean forceExit, int layout) {
        if (dialogShowing) return false;

        // This mode ignores the layout argument and inflates dialogLayout.
        if (rateMode.equalsIgnoreCase("SimpleRate")) {
            setCounter(0);

            final Dialog dialog = AppUtils.createDialog(context, dialogLayout, R.style.Base_Dialog_NoTitle, true, false);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;

                    if (forceExit) {
                        ((Activity) context).finish();
                    }
                }
            });

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    dialogShowing = true;
                }
            });

            //Might be missing depending on layout
            int butId = context.getResources().getIdentifier("butDismiss", "id", context.getPackageName());

            // getIdentifier returns 0 when no id of that name exists in the app package; the
            // button is then skipped.
            if (butId > 0) {
                Button butDismiss = (Button) dialog.findViewById(butId);

                if (butDismiss != null) {
                    butDismiss.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Dismiss is a lasting opt-out: it sets the flag that showIfEligible
                            // checks.
                            setDismissed(1);
                            dialog.dismiss();
                        }
                    });
                }
            }

            butId = context.getResources().getIdentifier("butRemind", "id", context.getPackageName());

            if (butId > 0) {
                Button butRemind = (Button) dialog.findViewById(butId);

                if (butRemind != null) {
                    butRemind.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Remind only closes the dialog. The counter was already reset, so the
                            // prompt comes back after another full round.
                            dialog.dismiss();
                        }
                    });
                }
            }

            butId = context.getResources().getIdentifier("butRate", "id", context.getPackageName());

            // Unlike the other buttons, this view is used without a null check, so a layout shown
            // here is expected to contain butRate whenever that id exists.
            if (butId > 0) {
                Button butYes = (Button) dialog.findViewById(butId);

                butYes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Rating also sets dismissed, so the prompt does not return after the user
                        // shares.
                        dialog.dismiss();
                        setDismissed(1);

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                                + context.getPackageName());

                        String msg = shareText + "\n\n" + uri;

                        AppUtils.shareText((Activity) context, "Please help us. Share the app.", shareTitle, msg);
                    }
                });
            }

            // Any layout shown with a positive appImage must contain imgApp.
            if (appImage > 0) {
                ImageView imgApp = (ImageView) dialog.findViewById(R.id.imgApp);
                imgApp.setImageResource(appImage);
            }

            // Set before show(), whose show callback comes later, so a second call in between
            // does not pass the guard.
            dialogShowing = true;
            dialog.show();
            return true;
        }

        // This mode inflates the layout argument, which may differ from dialogLayout.
        if (rateMode.equalsIgnoreCase("SimpleRateWhatsApp")) {
            setCounter(0);

            final Dialog dialog = AppUtils.createDialog(context, layout, R.style.Base_Dialog_NoTitle, true, false);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;

                    if (forceExit) {
                        ((Activity) context).finish();
                    }
                }
            });

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    dialogShowing = true;
                }
            });

            //Might be missing depending on layout
            int butId = context.getResources().getIdentifier("butDismiss", "id", context.getPackageName());

            if (butId > 0) {
                Button butDismiss = (Button) dialog.findViewById(butId);

                if (butDismiss != null) {
                    butDismiss.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            setDismissed(1);
                            dialog.dismiss();
                        }
                    });
                }
            }

            butId = context.getResources().getIdentifier("butRemind", "id", context.getPackageName());

            if (butId > 0) {
                Button butRemind = (Button) dialog.findViewById(butId);

                if (butRemind != null) {
                    butRemind.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            butId = context.getResources().getIdentifier("butWhatsapp", "id", context.getPackageName());

            if (butId > 0) {
                Button butYes = (Button) dialog.findViewById(butId);

                // Without WhatsApp this button is hidden and butOther is relabeled Share below.
                // That leaves one generic share path.
                boolean isWhatsappInstalled = AppUtils.isWhatsAppInstalled(context);
                if (!isWhatsappInstalled) butYes.setVisibility(View.GONE);

                butYes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Swapping the dismiss listener before dismissing drops the forceExit
                        // finish, so the activity stays open while the share is handed off.
                        // dialogShowing is still cleared.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = false;
                            }
                        });

                        dialog.dismiss();
                        // shouldDisable is false here. The prompt can still return unless
                        // resetDismissedIfExpired later counts the share as done.
                        shareApp(false, true);
                    }
                });
            }

            butId = context.getResources().getIdentifier("butOther", "id", context.getPackageName());

            if (butId > 0) {
                Button butOther = (Button) dialog.findViewById(butId);

                boolean isWhatsappInstalled = AppUtils.isWhatsAppInstalled(context);
                if (!isWhatsappInstalled) butOther.setText("Share");

                butOther.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same listener swap as the WhatsApp button, so the activity is not
                        // finished when the generic share starts.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = false;
                            }
                        });

                        dialog.dismiss();
                        shareApp(false, false);
                    }
                });
            }

            // A different layout passed in keeps whatever image it has; imgApp is only looked up
            // for dialogLayout.
            if (appImage > 0 && layout == dialogLayout) {
                ImageView imgApp = (ImageView) dialog.findViewById(R.id.imgApp);
                imgApp.setImageResource(appImage);
            }

            // Set before show(), whose show callback comes later, so a second call in between
            // does not pass the guard.
            dialogShowing = true;
            dialog.show();
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Adds value to the stored counter and writes the sum back through setCounter, which clamps
     * it. A negative value lowers the counter.
     */
    public final void incrementCounter(int value) {
        if (prefs == null) return;

        int counter = prefs.getIntOrDefault("tellmod_counter", 0);

        counter += value;
        setCounter(counter);
    }

    public final void setCounter(int value) {
        if (prefs == null) return;

        // Clamps to 0..10000, so 10050 is stored as 10000 and -5 as 0. A bar of launchThreshold
        // times (called + 1) above 10000 can therefore never be reached.
        if (value > 10000) value = 10000;
        if (value < 0) value = 0;

        // Writes are skipped when prefs has no editor.
        if (prefs.editor != null) {
            prefs.editor.putInt("tellmod_counter", value);
            prefs.editor.commit();
        }
    }

    /**
     * showIfEligible reads this flag. A value of 1 blocks prompts unless showIfDismissed is
     * passed.
     */
    public final void setDismissed(int value) {
        if (prefs == null) return;

        if (prefs.editor != null) {
            prefs.editor.putInt("tellmod_dismissed", value);
            prefs.editor.commit();
        }
    }
}
