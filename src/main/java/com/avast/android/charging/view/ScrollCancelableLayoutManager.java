package com.avast.android.charging.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class ScrollCancelableLayoutManager extends LinearLayoutManager {

    private boolean mScrollingEnabled = true;

    public ScrollCancelableLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returning false blocks all vertical scrolling, including user drags, while the current
     * position is kept.
     */
    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled;
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
    }
}
