/*
 * Runnable that FeedbackPrompter.maybeShowPrompt posts with a 100 ms delay to start the Play
 * in-app review on the prompter's Activity. It reads the prompter's reviewManager and reviewInfo
 * when it runs, so both must still be set then; the prompter checks this before posting. When the
 * flow's task completes, it clears reviewInProgress so a later prompt can launch again, and it
 * finishes the activity if finishOnDone was requested. The success and failure listeners do
 * nothing, so the outcome is handled the same whichever way the task ends.
 */
package app.feedback;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.concurrent.Executor;

public class ReviewLaunchTask implements Runnable {
    public final FeedbackPrompter feedback;
    public final boolean finishOnDone;

    public ReviewLaunchTask(FeedbackPrompter feedback, boolean finishOnDone) {
        this.feedback = feedback;
        this.finishOnDone = finishOnDone;
    }

    public void run() {
        // The fields are read at run time rather than captured at construction, so they reflect
        // the prompter's state after the delay.
        final ReviewManager manager = this.feedback.reviewManager;
        Activity activity = (Activity) this.feedback.context;
        ReviewInfo reviewInfo = this.feedback.reviewInfo;
        // The review flow completes the task when it ends, which fires the listeners below.
        Task<Void> task = manager.launchReviewFlow(activity, reviewInfo);
        OnCompleteListener<Void> onCompleteListener =
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        ReviewLaunchTask launch = ReviewLaunchTask.this;
                        FeedbackPrompter feedback = launch.feedback;

                        // The completion listener fires on both success and failure, so the flag
                        // is always released once the flow's task ends.
                        feedback.reviewInProgress = false;

                        // finishOnDone carries the finishOnDone argument of maybeShowPrompt.
                        if(launch.finishOnDone) ((Activity) feedback.context).finish();
                    }
                };
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnCompleteListener(executor, onCompleteListener);


        // This listener and the failure listener are empty; completion handling stays in the
        // listener above.
        task.addOnSuccessListener(
                executor,
                new OnSuccessListener<Void>() {
                    @Override
                    public final void onSuccess(Void obj) {
                        Void ignored = obj;
                    }
                });
        task.addOnFailureListener(
                executor,
                new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exception) {
                    }
                });
    }
}
