// Stand-in for Glide's RequestManager (shrunk name).
package c.c.a;

import android.content.Context;

public class h {

    public b_2 b_4;
    public Context c_4;
}
