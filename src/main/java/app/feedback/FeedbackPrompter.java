/*
 * Counts user actions in preferences and asks for an app rating once the count reaches
 * promptThreshold, either through a custom dialog chosen by rateMode or through the Play in-app
 * review flow. The counter, a dismissed flag and a star rating live under "fdbkmod_" keys and are
 * written through the PrefsHelper editor, so when preferences or its editor is null, nothing is
 * stored. Callers feed actions through recordAction or maybeShowPrompt; shareFeedback opens the
 * store and stamps lastShareTime, which checkShareReturn later inspects. The in-app path takes two
 * qualifying calls: the first requests a ReviewInfo asynchronously, and a later one posts a
 * ReviewLaunchTask. The context is cast to Activity, so it must be one.
 */
package app.feedback;

import app.teamcolors.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.torrelix.fanlight.R;

import java.util.concurrent.Executor;

import app.ads.AnalyticsLogger;
import app.ads.PrefsHelper;

public class FeedbackPrompter {
    /**
     * Counter value at which a prompt becomes possible; -1 turns off both maybeShowPrompt and
     * recordAction.
     */
    public int promptThreshold = 100;
    /**
     * Set by the show listener and cleared by the dismiss listener; while true, showRateDialog
     * refuses to open a second dialog.
     */
    public boolean dialogShowing = false;
    /**
     * Selects "DirectGooglePlay", "RateAndForget" or "SimpleRate", compared ignoring case; any
     * other value makes showRateDialog return false, and it must be non-null before that method
     * runs.
     */
    public String rateMode;
    /**
     * Text placed in tvDialogTitle, used only by the SimpleRate dialog.
     */
    public String title;
    public PrefsHelper preferences;
    public Context context;
    /**
     * Drawable shown in imgApp by the SimpleRate dialog, only when greater than 0.
     */
    public int appIcon;
    public int dialogIcon;
    /**
     * Epoch milliseconds stamped by shareFeedback; 0 means no share is waiting to be checked by
     * checkShareReturn.
     */
    public long lastShareTime = 0;
    public AnalyticsLogger eventTracker;
    /**
     * Chooses the Play review flow over the custom dialog; on that path the stored dismissed flag
     * does not block the prompt.
     */
    public boolean useInAppReview = false;
    /**
     * Stays null until the first qualifying in-app attempt creates it; being non-null is what
     * switches later calls from requesting to launching.
     */
    public ReviewManager reviewManager = null;
    /**
     * Filled by the request listener on the main thread; stays null when the request failed or has
     * not finished yet.
     */
    public  ReviewInfo reviewInfo = null;
    /**
     * Set before a ReviewLaunchTask is posted and cleared by that task's completion listener, so
     * only one launch is pending at a time.
     */
    public boolean reviewInProgress = false;

    /**
     * putIntIfAbsent leaves values from earlier runs in place, so the counter and flags persist;
     * with a null prefsHelper, every later read falls back to 0 and no write happens.
     */
    public FeedbackPrompter(Context context, PrefsHelper prefsHelper, AnalyticsLogger analyticsLogger, int appIcon, boolean useInAppReview)
    {
        this.context = context;
        preferences = prefsHelper;
        eventTracker = analyticsLogger;
        this.useInAppReview = useInAppReview;
        if (prefsHelper != null)
        {
            prefsHelper.putIntIfAbsent("fdbkmod_dismissed", 0);
            prefsHelper.putIntIfAbsent("fdbkmod_counter", 0);
            prefsHelper.putIntIfAbsent("fdbkmod_stars", 0);
        }
    }

    /**
     * Clamps the rating to 0..5 before storing it, so 7 is stored as 5 and -2 as 0; it returns
     * without writing when either preferences or its editor is null.
     */
    public static void saveStars(FeedbackPrompter feedbackPrompter, int Stars)
    {
        PrefsHelper prefsHelper = feedbackPrompter.preferences;
        if (prefsHelper != null)
        {
            int numStars = Stars;
            if (numStars > 5) numStars = 5;
            if (numStars < 0) numStars = 0;
            if (prefsHelper.editor == null) return;
            prefsHelper.editor.putInt("fdbkmod_stars", numStars);
            prefsHelper.editor.commit();
        }
    }
    /**
     * Adds `add` to the stored counter first, then checks it; for example, with threshold 100,
     * stored 98 and add 3, the counter becomes 101 and the prompt proceeds. Returns true when a
     * custom prompt or share ran, or when the in-app review request was first started; when the
     * review is actually launched, the launch is posted and the method returns false.
     */
    public boolean maybeShowPrompt(int add, boolean finishOnDone) {
        // The Activity cast requires an Activity context; nothing is counted while the activity is
        // finishing.
        if (((Activity) this.context).isFinishing())
            return false;
        if (this.promptThreshold == -1)
            return false;
        addToCounter(add);
        int counter;
        // Without preferences, the counter reads as 0, so with the default threshold of 100,
        // nothing is shown.
        if (this.preferences == null)
            counter = 0;
        else
            counter = this.preferences.getIntOrDefault("fdbkmod_counter", Integer.valueOf(0));
        if (counter < promptThreshold)
            return false;
        int dismissed;
        PrefsHelper prefsHelper = this.preferences;
        if (prefsHelper == null) {
            dismissed = 0;
        } else {
            dismissed = prefsHelper.getIntOrDefault("fdbkmod_dismissed", Integer.valueOf(0));
        }
        // The dismissed flag only stops the custom dialog path; the in-app review path ignores it.
        if((dismissed == 1) && !useInAppReview)
            return false;
        // The counter has already been incremented here, so going offline does not lose counted
        // actions.
        if (AppUtils.isNetworkAvailable(context) == false)
            return false;


        if(!useInAppReview) {
            return showRateDialog(finishOnDone);
        }
        else {
            // The in-app review runs only on Lollipop and later; older versions reach the final
            // return false.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The first qualifying call only prepares the review: it hands the Play Core
                // dialog wrapper component to AppUtils.enableComponentIfNeeded, creates the
                // manager and requests a ReviewInfo. It returns true even though nothing is shown
                // yet.
                if (reviewManager == null) {
                    Context ctx = this.context;
                    PackageManager manager = ctx.getPackageManager();
                    String packageName = ctx.getPackageName();
                    ComponentName componentName = new ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
                    AppUtils.enableComponentIfNeeded(manager, componentName, PackageManager.GET_ACTIVITIES);
                    reviewManager = ReviewManagerFactory.create(ctx);

                    Task<ReviewInfo> task = reviewManager.requestReviewFlow();
                    OnCompleteListener<ReviewInfo> onCompleteListener =
                            new OnCompleteListener<ReviewInfo>() {
                                @Override
                                public void onComplete(Task<ReviewInfo> prev_task) {
                                    // The listener runs on the main-thread executor; a failed
                                    // request leaves reviewInfo null.
                                    if (prev_task.isSuccessful())
                                        reviewInfo = prev_task.getResult();
                                    else
                                        reviewInfo = null;
                                }
                            };
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    task.addOnCompleteListener(executor, onCompleteListener);
                    return true;
                } else {
                    // Launches only once a ReviewInfo has arrived and no launch is pending. If the
                    // request failed, reviewInfo stays null while the manager already exists, so
                    // later calls on this path post nothing.
                    if (reviewInfo != null
                            && !reviewInProgress
                            && !((Activity) this.context).isFinishing()
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && useInAppReview
                            && reviewManager != null
                            && reviewInfo != null)
                    {
                        // The flag and the counter reset happen before posting, so calls arriving
                        // in the 100 ms gap cannot queue a second launch.
                        reviewInProgress = true;
                        setCounter(0);
                        ReviewLaunchTask launchTask = new ReviewLaunchTask(this,finishOnDone);
                        // The Handler binds to the calling thread's Looper, so the task runs on
                        // that thread after 100 ms.
                        Handler handler = new Handler();
                        handler.postDelayed(launchTask, 100);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Treats a gap of more than 5500 ms since shareFeedback as the user having visited the store.
     * For example, a check 6000 ms after sharing sets dismissed to 1 and keeps the timestamp; a
     * check after 3000 ms clears it without setting the flag.
     */
    public void checkShareReturn() {
        if (lastShareTime == 0)
            return;
        long now = System.currentTimeMillis();
        if (now - lastShareTime > 5500) {
            setDismissed(1);
        } else
            lastShareTime = 0;
    }

    /**
     * Counts an action without any prompt check, and unlike maybeShowPrompt it does not skip while
     * the activity is finishing.
     */
    public void recordAction(int add) {
        if (promptThreshold == -1)
            return;
        addToCounter(add);
    }

    /**
     * Without a network connection, it shows a toast and returns false, leaving lastShareTime
     * unchanged; otherwise it logs the event when a tracker exists, stamps the time for
     * checkShareReturn and opens the store.
     */
    public boolean shareFeedback() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, "No Internet Connection", false, 0.0F, 0.0F);
            return false;
        }
        if (eventTracker != null)
            eventTracker.logFeature("Share", "Tell", "ShareFeedback");
        lastShareTime = System.currentTimeMillis();
        AppUtils.openAppStore(context, 0);
        return true;
    }
    /**
     * Every recognised mode resets the counter to 0 first, so a declined or ignored prompt needs
     * another promptThreshold worth of actions before maybeShowPrompt asks again.
     */
    public final boolean showRateDialog(final boolean finishOnDismiss) {
        if (dialogShowing)
            return false;
        // This mode shows no dialog and returns whatever shareFeedback returns.
        if (rateMode.equalsIgnoreCase("DirectGooglePlay")) {
            setCounter(0);
            return shareFeedback();
        } else if (rateMode.equalsIgnoreCase("RateAndForget")) {
            setCounter(0);
            // The RateAndForget layout must provide btnX, rateStars and btnRate, which are looked
            // up by name; finishOnDismiss has no effect in this mode.
            final Dialog dialog = AppUtils.createDialog(context, dialogIcon, R.style.Base_Dialog_NoTitle, true, false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface dialog) {
                    dialogShowing = true;
                }
            });

            // The close button sets dismissed to 1, which stops later custom prompts, not only
            // this one.
            Button btnX = (Button)dialog.findViewById(context.getResources().getIdentifier("btnX", "id", context.getPackageName()));
            btnX.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    setDismissed(1);
                    dialog.dismiss();
                }
            });

            final RatingBar ratingBar = (RatingBar)dialog.findViewById(context.getResources().getIdentifier("rateStars", "id", context.getPackageName()));
            // Each rating change is saved at once through saveStars, which clamps it.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    FeedbackPrompter.saveStars(FeedbackPrompter.this, (int)rating);
                }
            });
            int stars = 0;
            if (preferences == null)
                stars = 0;
            else
                stars = preferences.getIntOrDefault("fdbkmod_stars", 0);
            // A stored rating is shown again only when it is 5; any lower stored value shows as 0,
            // so a stored 3 displays an empty bar.
            if (stars >= 5) {
                if (preferences == null) {
                    stars = 0;
                } else {
                    stars = preferences.getIntOrDefault("fdbkmod_stars", 0);
                }
                ratingBar.setRating(stars);
            }
            else {
                ratingBar.setRating(0);
            }
            Button btnRate = (Button)dialog.findViewById(context.getResources().getIdentifier("btnRate", "id", context.getPackageName()));
            btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating is truncated, so 4.5 counts as 4. A rating of 0 just closes the
                    // dialog, leaving the prompt free to return. A rating of 1 to 4 thanks the
                    // user and sets dismissed without opening the store. A rating of 5 opens the
                    // store and sets dismissed only when a network is available.
                    int stars = (int)ratingBar.getRating();
                    saveStars(FeedbackPrompter.this, stars);
                    if (stars == 0) {
                        dialog.dismiss();
                        return;
                    }
                    if (stars < 5)
                    {
                        setDismissed(1);
                        AppUtils.showToast(context, "Thank You", true, 0.0F, 0.0F);
                        dialog.dismiss();
                        return;
                    }
                    if (!AppUtils.isNetworkAvailable(context)) {
                        AppUtils.showToast(context, "No Internet Connection", false, 0.0F, 0.0F);
                        dialog.dismiss();
                    } else {
                        setDismissed(1);
                        dialog.dismiss();
                        AppUtils.openAppStore(context, 0);
                    }
                }
            });
            dialog.show();
            return true;
        }
        // Each button is optional: getIdentifier returns 0 for a missing name, so the checks skip
        // absent ones. When finishOnDismiss is true, the activity finishes whenever the dialog
        // closes.
        if(rateMode.equalsIgnoreCase("SimpleRate")) {
            setCounter(0);
            final Dialog dialog = AppUtils.createDialog(context, dialogIcon, R.style.Base_Dialog_NoTitle, true, false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                    if (finishOnDismiss)
                        ((Activity) context).finish();
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface dialog) {
                    dialogShowing = true;
                }
            });
            AppUtils.setDialogTextById(dialog, R.id.tvDialogTitle, title);
            int id = context.getResources().getIdentifier("butDismiss", "id", context.getPackageName());
            if (id > 0) {
                Button butDismiss = (Button)dialog.findViewById(id);
                if (butDismiss != null)
                    butDismiss.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Only this button sets the dismissed flag directly in SimpleRate
                            // mode.
                            setDismissed(1);
                            dialog.dismiss();
                        }
                    });
            }
            // "Remind" only closes the dialog; the counter was already reset, so the next prompt
            // waits for the threshold again.
            int remindId = context.getResources().getIdentifier("butRemind", "id", context.getPackageName());
            if (remindId > 0) {
                Button butRemind = (Button)dialog.findViewById(remindId);
                butRemind.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            int rateId = context.getResources().getIdentifier("butRate", "id", context.getPackageName());
            if (rateId > 0) {
                Button butRate = (Button)dialog.findViewById(rateId);
                butRate.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The dismiss listener is replaced before dismissing, so rating never
                        // finishes the activity even with finishOnDismiss true; shareFeedback then
                        // stamps lastShareTime for checkShareReturn.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = false;
                            }
                        });
                        dialog.dismiss();
                        shareFeedback();
                    }
                });
            }

            if (appIcon > 0) {
                // imgApp and tvDialogTitle are taken from R.id rather than by name, so the dialog
                // layout must contain them.
                ImageView imgApp = (ImageView)dialog.findViewById(R.id.imgApp);
                imgApp.setImageResource(appIcon);
            }
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * This is a read-add-write through setCounter, so the sum is clamped; for example, a stored
     * 9998 plus 5 is saved as 10000.
     */
    public final void addToCounter(int value) {
        int current;
        if (preferences == null)
            return;
        current = preferences.getIntOrDefault("fdbkmod_counter", Integer.valueOf(0));
        setCounter(current + value);
    }

    /**
     * The value is clamped to 0..10000, so -3 is saved as 0; nothing is written without
     * preferences or an editor.
     */
    public final void setCounter(int value) {
        if (preferences == null)
            return;
        if (value > 10000)
            value = 10000;
        if (value < 0)
            value = 0;
        if (preferences.editor == null)
            return;
        preferences.editor.putInt("fdbkmod_counter", value);
        preferences.editor.commit();
    }

    /**
     * Only 0 and 1 are stored; any other value is ignored, leaving the flag as it was.
     */
    public final void setDismissed(int isDismissed) {
        if (preferences == null)
            return;
        if (isDismissed != 1 && isDismissed != 0)
            return;
        if (preferences.editor == null)
            return;
        preferences.editor.putInt("fdbkmod_dismissed", isDismissed);
        preferences.editor.commit();
    }



}
