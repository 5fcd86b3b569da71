// Stand-in for the Google Mobile Ads SDK's built ad request.
package d5;

public final class vn {
    public vn(un builder) {
    }
}
