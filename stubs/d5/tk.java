// Stand-in for the Google Mobile Ads SDK's request maker: the request goes to the loader as built.
package d5;

import android.content.Context;

public final class tk {
    public static final tk a = new tk();

    public vn a(Context context, vn request) {
        return request;
    }
}
