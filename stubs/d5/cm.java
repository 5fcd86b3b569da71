// Stand-in for the Google Mobile Ads SDK's ad loader builder: keeps the AdListener for the loader.
package d5;

public final class cm {
    private lk listener;

    public void u3(pz nativeListener) {
    }

    public void p3(lk listener) {
        this.listener = listener;
    }

    public co a() {
        return new co(listener);
    }
}
