// Stand-in for appcompat's ActionBarDrawerToggle (shrunk names): the toolbar's navigation button opens and closes the drawer.
package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

public class c_2 implements DrawerLayout.c {

    public final a_2 a;
    public final DrawerLayout b;
    public final d_2 c;
    /** The open and close descriptions. */
    public final int d, e;
    /** Set once the missing-icon warning was logged. */
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        a = new a_2(toolbar);
        b = drawer;
        c = new d_2(activity);
        d = openDescription;
        e = closeDescription;
        // This listener always opens or closes the drawer, while the appcompat toggle does so only
        // while its drawer indicator is enabled.
        toolbar.setNavigationOnClickListener(v -> {
            if (b.n(Gravity.START)) {
                b.b(Gravity.START);
            } else {
                b.q(Gravity.START);
            }
        });
    }

    /** Sets the arrow's position: 0 closed, 1 open. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void a(View drawer) {
        e(0F);
        a.a(c, d);
    }

    @Override
    public void b(View drawer) {
        e(1F);
        a.a(c, e);
    }

    /** The toolbar delegate. */
    public static class a_2 {

        private final Toolbar toolbar;

        a_2(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation icon shows: a toolbar always shows its navigation button. */
        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }
}
