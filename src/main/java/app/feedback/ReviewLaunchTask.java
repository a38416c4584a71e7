package app.feedback;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.concurrent.Executor;

/**
 * Starts the Play in-app review flow; posted with a delay from FeedbackPrompter.maybeShowPrompt.
 */
public class ReviewLaunchTask implements Runnable {
    public final FeedbackPrompter feedback;
    public final boolean finishOnDone;

    public ReviewLaunchTask(FeedbackPrompter paramFeedbackPrompter, boolean paramBoolean) {
        this.feedback = paramFeedbackPrompter;
        this.finishOnDone = paramBoolean;
    }

    /**
     * Requires reviewInfo to be non-null and the context to be an Activity, or this throws.
     */
    public void run() {
        final c.b.b.c.a.e.c_2 manager = this.feedback.reviewManager;
        Activity activity = (b.b.c.h) this.feedback.context;
        ReviewInfo reviewInfo = this.feedback.reviewInfo;
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.a());
        // Passes the current system UI visibility so the wrapper activity can match the window
        // flags.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        c.b.b.c.a.g.m<Void> resultSource = new c.b.b.c.a.g.m<Void>();
        // The result receiver completes resultSource when the review flow ends, which fires the
        // listeners below.
        intent.putExtra("result_receiver", new c.b.b.c.a.e.b_2(manager.b, resultSource));
        activity.startActivity(intent);
        c.b.b.c.a.g.p<Void> task = resultSource.a;
        c.b.b.c.a.g.a_2<Void> onCompleteListener =
                new c.b.b.c.a.g.a_2<Void>() {
                    @Override
                    public void a(c.b.b.c.a.g.p<Void> task) {
                        ReviewLaunchTask launch = ReviewLaunchTask.this;
                        FeedbackPrompter feedback = launch.feedback;

                        // Cleared on completion, success or failure, so a later prompt can launch
                        // again.
                        feedback.reviewInProgress = false;

                        // Only finishes the activity after the review flow returns, not when it is
                        // launched.
                        if(launch.finishOnDone) ((Activity) feedback.context).finish();
                    }
                };
        Executor executor = c.b.b.c.a.g.d_2.a;
        task.b.a(new c.b.b.c.a.g.f_2<Void>(executor, onCompleteListener));
        task.e();


        task.c(
                executor,
                new c.b.b.c.a.g.c_2() {
                    @Override
                    public final void onSuccess(Object obj) {
                        Void ignored = (Void) obj;
                    }
                });
        task.b(
                executor,
                new c.b.b.c.a.g.b_2() {
                    @Override
                    public final void onFailure(Exception exception) {
                    }
                });
    }
}
