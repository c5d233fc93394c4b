// Stand-in for appcompat's AppCompatActivity (shrunk names), on an activity that hosts fragments.
package b.b.c;

import android.app.Activity;

import b.n.b.r;

public class j extends Activity {

    private final r fragmentManager = new r(this);

    public r n() {
        return fragmentManager;
    }

    /** The delegate. */
    public k r() {
        // This stub makes a new delegate on every call, unlike AppCompatActivity, which keeps one.
        return new k(this);
    }
}
