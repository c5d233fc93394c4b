// Stand-in for androidx.drawerlayout's DrawerLayout: the content (first child) and a start drawer (second child) shown over it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {

    /** The drawer listeners. */
    public List<c> u;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    /** Whether the drawer is open. */
    public boolean n(int gravity) {
        // Gravity is ignored; the library looks up the drawer with that gravity.
        return getChildAt(1).getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void b(int gravity) {
        set(false);
    }

    /** Opens the drawer. */
    public void q(int gravity) {
        set(true);
    }

    private void set(boolean open) {
        View drawer = getChildAt(1);
        if (n(0) == open) {
            return;
        }
        // Listeners run at once; the library calls them after the slide settles.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (u != null) {
            for (c listener : u) {
                if (open) {
                    listener.b(drawer);
                } else {
                    listener.a(drawer);
                }
            }
        }
    }

    /** Drawer listener: a() closed, b() opened. */
    public interface c {

        void a(View drawer);

        void b(View drawer);
    }
}
