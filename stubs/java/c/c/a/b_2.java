// Stand-in for Glide's Glide class (shrunk name).
package c.c.a;

import android.content.Context;

public class b_2 {
    public static h d(Context context) {
        h m = new h();
        m.b_4 = new b_2();
        m.c_4 = context;
        return m;
    }
}
