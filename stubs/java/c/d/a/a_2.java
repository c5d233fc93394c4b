// Stand-in for AdMob's MobileAds (shrunk name), an ad service: nothing to initialize here.
package c.d.a;

import android.content.Context;

import c.e.b.c.a.x.b_2;
import c.e.b.c.a.x.c_2;

public class a_2 {

    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
