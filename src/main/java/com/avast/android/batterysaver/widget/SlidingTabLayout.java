/*
 * Builds one TextView tab per adapter page inside a LinearLayout strip and keeps the strip and the
 * pager in step both ways: tab clicks set the pager's item, and page selections restyle and scroll
 * the strip. setViewPager reads the adapter's count and titles once, so the pager needs its
 * adapter before this is called.
 */
package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of the ViewPager it is given, titled with the adapter's page titles. A tap
 * on a tab shows its page; the tab of the page shown is bold and scrolled into view.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabStrip;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager viewPager) {
        // Removes the tabs of an earlier pager, so a second call rebuilds the strip instead of
        // appending to it; a null pager leaves it empty.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp in pixels; at density 2.0 each side of a tab gets 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(adapter.getPageTitle(i));
            // Captured by the click listener so each tab keeps its own page index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab);
        }
        // Marks the current page at once, since the listener only sees later selections.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            ((TextView) mTabStrip.getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Null when the position is outside the strip, e.g. an adapter with no pages, and then
        // nothing scrolls.
        View selected = mTabStrip.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft(), 0);
        }
    }
}
