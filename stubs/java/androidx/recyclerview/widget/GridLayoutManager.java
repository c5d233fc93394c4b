// Stand-in for androidx.recyclerview's GridLayoutManager: the column count that RecyclerView lays its items out in.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Only keeps the count; the library's manager does the layout itself.
 */
public class GridLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
