// Stand-in for the Google Mobile Ads SDK's native ad listener wrapper: no native ad is served.
package d5;

public final class pz {
    public final m4.b_2.c_2 a;

    public pz(m4.b_2.c_2 a) {
        this.a = a;
    }
}
