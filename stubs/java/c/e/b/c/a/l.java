// Stand-in for AdMob's InterstitialAd (shrunk name): no network; closes at once.
package c.e.b.c.a;

import android.content.Context;

public class l {
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {}
    public void d(String unitId) {}
    public void b(e_2 request) { loaded = true; }
    public void c(c_2 l) { listener = l; }
    public boolean a() { return loaded; }

    public void f() {
        loaded = false;
        if (listener != null) listener.g();
    }
}
