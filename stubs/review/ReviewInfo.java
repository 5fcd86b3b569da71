// Stand-in for Play In-App Review's ReviewInfo: the token a review flow is launched with.
package review;

public final class ReviewInfo {
}
