// Stand-in for Play Core's task OnCompleteListener.
package tasks;

public interface OnCompleteListener<T> {
    void onComplete(PendingTask<T> task);
}
