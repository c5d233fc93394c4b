// Stand-in for Glide's Glide class (shrunk name).
package c.c.a;

import android.content.Context;

public class b_2 {

    /** The request manager for a context. */
    public static h d(Context context) {
        // This stub makes a new manager on each call; Glide reuses one per context.
        h manager = new h();
        manager.b_4 = new b_2();
        manager.c_4 = context;
        return manager;
    }
}
