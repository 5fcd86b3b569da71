// Stand-in for Play In-App Review's ReviewManager: the review flow ends at once.
package review;

import android.app.Activity;

import tasks.PendingTask;

public final class InAppReviewManager {
    public final ReviewService service;

    public InAppReviewManager(ReviewService service) {
        this.service = service;
    }

    /**
     * Completes at once, launching no review activity.
     */
    public PendingTask<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        PendingTask<Void> task = new PendingTask<>();
        task.setResult(null);
        return task;
    }
}
