// Stand-in for the Google Mobile Ads SDK's native ad loader: holds the context, loader and request maker.
package a4;

import android.content.Context;

import d5.co;
import d5.tk;

public final class c_2 {
    public final tk a;
    public final Context b;
    public final co c;

    public c_2(Context b, co c, tk a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
