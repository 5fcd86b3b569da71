// Stand-in for Play Core's TaskCompletionSource: the side that completes a task.
package tasks;

public final class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();
}
