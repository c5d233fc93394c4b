// Stand-in for AppBrain's finish-on-exit interstitial listener (shrunk name).
package c.b;

import android.app.Activity;

public class l {
    private final Activity activity;

    public l(k manager, Activity activity) { this.activity = activity; }
    public void onDismissed() { activity.finish(); }
}
