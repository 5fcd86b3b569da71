// Stand-in for the Google Mobile Ads SDK's ad loader builder factory.
package d5;

import android.content.Context;

public final class hl {
    public hl(kl client, Context context, String adUnitId, cx adapterCreator) {
    }

    public cm d(Context context, boolean remote) {
        return new cm();
    }
}
