package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lornetor.eggdietplan.R;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an http(s) image off the main thread into an ImageView. The placeholder shows while it
 * loads, and stays when the address is empty or the load fails.
 */
public final class ImageLoader {
    /**
     * Two worker threads cap concurrent downloads; further loads wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void loadImage(Context context, String url, ImageView imageView) {
        imageView.setImageResource(R.drawable.recipe_placeholder);
        // The view remembers which address it waits for, so a recycled row ignores a late result.
        imageView.setTag(R.id.recipeImage, url);
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            // The stream closes even when decoding throws; any failure, a malformed address
            // included, leaves the bitmap null.
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // The placeholder stays.
            }
            // Lambdas need an effectively final copy.
            Bitmap loaded = bitmap;
            mainHandler.post(() -> {
                // A null bitmap keeps the placeholder, and the view is only touched on the main
                // thread.
                if (loaded != null && url.equals(imageView.getTag(R.id.recipeImage))) {
                    imageView.setImageBitmap(loaded);
                }
            });
        });
    }
}
