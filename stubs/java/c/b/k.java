// Stand-in for AppBrain's InterstitialBuilder (shrunk name): no network; dismisses at once.
package c.b;

import android.content.Context;

public class k {
    public static class a_3 { public l a; } // a: the dismiss listener

    public final a_3 a = new a_3();
    private a_2 id;
    private boolean loaded;

    public static k b() { return new k(); }
    public k d(a_2 adId) { id = adId; return this; }
    public void c(Context context) { loaded = true; }

    public boolean a(Context context, double skip) {
        if (!loaded || Math.random() < skip) return false;
        loaded = false;
        if (a.a != null) a.a.onDismissed();
        return true;
    }
}
