/*
 * Handles the result of an in-app review request. On success it passes the returned review info,
 * together with the activity, to the review manager to start the flow; on failure it writes a
 * warning with the task's exception and does nothing more.
 */
package listeners;

import android.app.Activity;
import android.util.Log;

import review.InAppReviewManager;
import review.ReviewInfo;
import tasks.OnCompleteListener;
import tasks.PendingTask;

/**
 * Launches the review flow once the request succeeds; a failed request is only logged.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final InAppReviewManager reviewManager;
    public final Activity activity;

    public ReviewFlowListener(InAppReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(PendingTask<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, so the review info is present when the
            // flow starts.
            reviewManager.launchReviewFlow(activity, task.getResult());
        } else {
            Log.w("ReviewFlow", "In-app review unavailable", task.getException());
        }
    }
}
