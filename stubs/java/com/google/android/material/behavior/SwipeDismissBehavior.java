// Stand-in for Material's SwipeDismissBehavior (shrunk names): its swipe parameters.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {

    /** Drag sensitivity and dismiss distance, 0..1. */
    public float e, f;
    /** Swipe direction. */
    public int c_4;

    /** Clamps value to min..max. */
    public static float C(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
