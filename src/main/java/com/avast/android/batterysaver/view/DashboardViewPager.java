/*
 * Keeps a ViewPager inert while it has no adapter or the adapter's b() returns 0, which skips d(),
 * b(float) and all touch handling. Otherwise it passes the superclass a copy of each touch event
 * moved to y = 0.
 */
package com.avast.android.batterysaver.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DashboardViewPager extends ViewPager {

    public DashboardViewPager(Context context) {
        super(context);
    }

    public DashboardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean d() {
        if (getAdapter() == null || getAdapter().b() == 0) {
            return false;
        }
        return super.d();
    }

    @Override
    public void b(float scrollFactor) {
        if (getAdapter() != null && getAdapter().b() != 0) {
            super.b(scrollFactor);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (f() || getAdapter() == null || getAdapter().b() == 0) {
            return false;
        }
        // An IllegalArgumentException from the superclass is printed, and the event is reported as
        // not intercepted instead of being propagated.
        try {
            return super.onInterceptTouchEvent(copyEventWithoutOffset(ev));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getAdapter() == null || getAdapter().b() == 0) {
            return false;
        }
        try {
            return super.onTouchEvent(copyEventWithoutOffset(ev));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    private MotionEvent copyEventWithoutOffset(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        // Shifting by the event's own y moves it to the top edge, so a touch at (120, 300) reaches
        // the pager as (120, 0) with x unchanged.
        event.offsetLocation(0, -ev.getY());
        return event;
    }
}
