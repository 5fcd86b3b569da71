// Stand-in for the Google Mobile Ads SDK's native ad row binding: the root and its ad slot.
package d5;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class zk0 {
    public final ConstraintLayout a;
    public final FrameLayout b;

    public zk0(ConstraintLayout a, FrameLayout b) {
        this.a = a;
        this.b = b;
    }
}
