// Stand-in for androidx.viewpager's ViewPager: shows one page's fragment view at a time, added once through the adapter's FragmentManager.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import b.n.b.w;

public class ViewPager extends FrameLayout {

    private w adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null adapter throws here, through setCurrentItem(0); the androidx ViewPager accepts a null
     * adapter.
     */
    public void setAdapter(w adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public w getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        current = item;
        Fragment page = adapter.m(item);
        if (page.f() == null) {
            adapter.manager.add(getId(), page);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == page.getView() ? VISIBLE : GONE);
        }
    }
}
