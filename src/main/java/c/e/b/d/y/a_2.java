package c.e.b.d.y;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Applies a fixed set of swipe parameters to the given {@link SwipeDismissBehavior}.
 */
public class a_2 {

    /**
     * Each value is passed together with the bounds 0 and 1.
     */
    public a_2(SwipeDismissBehavior<?> behavior) {
        final float kDragSensitivity = 0.1F;
        behavior.e = SwipeDismissBehavior.C(0.0F, kDragSensitivity, 1.0F);

        final float kDismissDistance = 0.6F;
        behavior.f = SwipeDismissBehavior.C(0.0F, kDismissDistance, 1.0F);

        final int kSwipeDirection = 0;
        behavior.c_4 = kSwipeDirection;
    }

}
