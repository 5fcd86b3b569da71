// Stand-in for the Google Mobile Ads SDK's NativeAd and its load listener: no native ad is served.
package m4;

public interface b_2 {
    interface c_2 {
    }
}
