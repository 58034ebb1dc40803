package com.avast.android.batterysaver.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that ignores touches while its content fits, so the touches are left to the child
 * views.
 */
public class VerticalScrollView extends ScrollView {

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (canScroll()) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Returning false leaves the event to the children instead of starting a scroll.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScroll()) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    private boolean canScroll() {
        return getScrollRange() > 0;
    }

    private int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int childHeight = child.getHeight();
            // The range is the child height minus the padded inner height, never below 0. For
            // example, child 1200, view 1000 and padding 20 + 20 gives 1200 - 960 = 240.
            scrollRange = Math.max(0,
                    childHeight - (getHeight() - getPaddingBottom() - getPaddingTop()));
        }

        return scrollRange;
    }
}
