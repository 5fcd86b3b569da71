// Stand-in for Play In-App Review's review service client: no store here, so no connection.
package review;

import android.content.Context;

import common.ReviewLogger;

public final class ReviewService {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");
    public final String packageName;
    public final ReviewConnection connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = null;
    }
}
