// Stand-in for the Google Mobile Ads SDK's holder of the shared ad client.
package d5;

public final class ml {
    public static final ml f = new ml();
    public final kl b = new kl();
}
