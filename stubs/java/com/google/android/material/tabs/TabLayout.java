// Stand-in for Material's TabLayout: a row of tabs, one per pager page; tapping a tab selects its page.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.n.b.w;

public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;

    private final LinearLayout strip;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** A scrollable row keeps each tab's own width; a fixed one fills the width. */
    public void setTabMode(int mode) {
        setFillViewport(mode != MODE_SCROLLABLE);
    }

    /** Builds a tab per page, and builds them again when the adapter adds pages. */
    public void setupWithViewPager(final ViewPager pager) {
        // A null pager or one with no adapter throws here, while Material's TabLayout accepts both
        // and also follows page swipes.
        pager.getAdapter().observers.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populate(pager);
            }
        });
        populate(pager);
    }

    private void populate(final ViewPager pager) {
        strip.removeAllViews();
        w adapter = pager.getAdapter();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.c(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.e(i));
            tab.setTextColor(0xFFFFFFFF);
            tab.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            tab.setOnClickListener(v -> {
                pager.setCurrentItem(page);
                select(page);
            });
            strip.addView(tab);
        }
        select(pager.getCurrentItem());
    }

    /** The selected tab is opaque, the others dimmed. */
    private void select(int page) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Dimming by alpha stands in for Material's theme-driven tab colours, and the text
            // colour is fixed white.
            strip.getChildAt(i).setAlpha(i == page ? 1F : 0.6F);
        }
    }
}
