// Stand-in for Play In-App Review's review info request: with no store it fails.
package review;

import errors.ReviewRequestException;
import tasks.TaskSource;

public final class ReviewRequestRunnable implements Runnable {
    private final ReviewService service;
    private final TaskSource<ReviewInfo> resultSource;

    public ReviewRequestRunnable(ReviewService service, TaskSource<?> connectionSource, TaskSource<ReviewInfo> resultSource) {
        this.service = service;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        ReviewService.logger.error("No review service for " + service.packageName);
        resultSource.task.setException(new ReviewRequestException(-1, 1));
    }
}
