// Stand-in for Play In-App Review's ReviewException: the review service is unavailable.
package errors;

public final class ReviewRequestException extends Exception {
    public ReviewRequestException(int errorCode, int source) {
        super("Review service unavailable (error " + errorCode + ")");
    }
}
