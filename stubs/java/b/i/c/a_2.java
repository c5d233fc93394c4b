// Stand-in for androidx.core's ContextCompat (shrunk names).
package b.i.c;

import android.content.Context;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
