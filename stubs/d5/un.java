// Stand-in for the Google Mobile Ads SDK's ad request builder.
package d5;

import java.util.HashSet;

public final class un {
    public final HashSet<String> d = new HashSet<>();
}
