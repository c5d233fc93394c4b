package c.e.b.d.y;

import android.view.View;

/**
 * Callback pair for a view being attached to or detached from a window.
 */
public interface b_2 {

    void onViewAttachedToWindow(final View view);

    void onViewDetachedFromWindow(final View view);

}
