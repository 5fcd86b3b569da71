// Stand-in for the Google Mobile Ads SDK's shared ad client.
package d5;

public final class kl {
}
