// Stand-in for AppBrain's finish-on-exit listener (shrunk name).
package c.b;

import android.app.Activity;

public class l {

    private final Activity activity;

    public l(k manager, Activity activity) {
        this.activity = activity;
    }

    /** The interstitial was dismissed: finish the activity. */
    public void b() {
        activity.finish();
    }
}
