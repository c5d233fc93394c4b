// Stand-in for Glide's RequestBuilder (shrunk name): downloads the model URL off the main thread, with no cache.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g extends c.c.a.p.a_2 {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    /** The model (a URL), whether it is set, and the thumbnail size multiplier. */
    public Object G;
    public boolean K;
    public float I;

    public g(b_2 glide, h manager, Class<?> transcodeClass, Context context) {
    }

    /** Loads the model into the view; a failure leaves the view as it is. */
    public void v(final ImageView view) {
        if (!K || G == null) {
            return;
        }
        final String url = G.toString();
        // This stub neither caches nor cancels requests, so a reused view can get an older URL's
        // image late, which Glide prevents by clearing the view's previous request.
        LOADER.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
