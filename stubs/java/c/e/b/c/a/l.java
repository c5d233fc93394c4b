// Stand-in for AdMob's InterstitialAd (shrunk name), an ad service: no network; a load fills at once and a shown ad closes at once.
package c.e.b.c.a;

import android.content.Context;

public class l {

    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    public void d(String adUnitId) {
    }

    /** Loads. */
    public void b(e_2 request) {
        // The stub fills at once with no ad unit check, while AdMob loads asynchronously.
        loaded = true;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Whether one is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows it; it closes at once. */
    public void f() {
        loaded = false;
        if (listener != null) {
            listener.g();
        }
    }
}
