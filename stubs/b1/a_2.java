// Stand-in for AndroidX LocalBroadcastManager: only the receiver maps its callers fill by hand.
package b1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();

    /**
     * The context is ignored here, unlike AndroidX, which builds the instance from the application
     * context.
     */
    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public static final class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean d;

        public c_2(IntentFilter a, BroadcastReceiver b) {
            this.a = a;
            this.b = b;
        }
    }
}
