package c.e.b.d.y;

import android.view.View;

/**
 * Single callback receiving a child view and its left, top, right and bottom values.
 */
public interface c_2 {

    void a(final View child,
           final int left,
           final int top,
           final int right,
           final int bottom);

}
