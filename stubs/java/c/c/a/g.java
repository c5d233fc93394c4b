// Stand-in for Glide's RequestBuilder (shrunk name): plain URL download, no cache.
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
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);
    public Object G; // model: a URL
    public boolean K; // model set
    public float I; // thumbnail multiplier (unused)

    public g(b_2 glide, h manager, Class<?> transcodeClass, Context context) {}

    public void v(ImageView view) {
        if (!K || G == null) return;
        String url = G.toString();
        POOL.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bm = BitmapFactory.decodeStream(in);
                if (bm != null) new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bm));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
