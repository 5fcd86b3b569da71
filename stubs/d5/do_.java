// Stand-in for the Google Mobile Ads SDK's empty fallback loader: it loads nothing.
package d5;

public final class do_ {
}
