// Stand-in for Play In-App Review's connection to the store's review service.
package review;

import tasks.TaskSource;

public interface ReviewConnection {
    void execute(Runnable request, TaskSource<?> source);
}
