// Stand-in for AppBrain's InterstitialBuilder (shrunk name), an ad service: no network; a shown ad is dismissed at once.
package c.b;

import android.content.Context;

public class k {

    /** Its settings: a, the dismiss listener. */
    public static class a_3 {

        public l a;
    }

    public final a_3 a = new a_3();
    private boolean loaded;

    public static k b() {
        return new k();
    }

    /** Sets the ad id; with no network, every id behaves alike. */
    public k d(a_2 adId) {
        return this;
    }

    /** Preloads. */
    public void c(Context context) {
        loaded = true;
    }

    /** Shows a preloaded ad unless skipped (with that probability) and says whether it showed. */
    public boolean a(Context context, double skip) {
        if (!loaded || Math.random() < skip) {
            return false;
        }
        loaded = false;
        if (a.a != null) {
            a.a.b();
        }
        return true;
    }
}
