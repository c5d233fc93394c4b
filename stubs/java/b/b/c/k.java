// Stand-in for appcompat's AppCompatDelegate (shrunk names).
package b.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class k {

    private final Activity activity;

    k(Activity activity) {
        this.activity = activity;
    }

    /** Makes the toolbar the activity's action bar. */
    public void y(Toolbar toolbar) {
        // This stub sets the platform action bar, where appcompat installs its own support action
        // bar.
        activity.setActionBar(toolbar);
    }
}
