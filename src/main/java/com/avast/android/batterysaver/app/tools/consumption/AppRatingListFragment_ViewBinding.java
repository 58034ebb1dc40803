package com.avast.android.batterysaver.app.tools.consumption;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Sets the fragment's view fields from the inflated layout by id. The string names the field being
 * looked up.
 */
public class AppRatingListFragment_ViewBinding implements Unbinder {
    private AppRatingListFragment target;

    public AppRatingListFragment_ViewBinding(AppRatingListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = ViewFinder.findRequiredView(source, R.id.app_consumption_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressView = ViewFinder.findRequiredView(source, R.id.app_consumption_progress, "field 'mProgressView'", ProgressBar.class);
        target.mEmptyView = ViewFinder.findRequiredView(source, R.id.app_consumption_empty, "field 'mEmptyView'", TextView.class);
        target.mStopAllButton = ViewFinder.findRequiredView(source, R.id.app_consumption_stop_all, "field 'mStopAllButton'", Button.class);
    }

    /**
     * Can be called only once, and a second call throws. The view fields are set to null so the
     * fragment holds no views after its view is destroyed.
     */
    @Override
    public void unbind() {
        AppRatingListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressView = null;
        target.mEmptyView = null;
        target.mStopAllButton = null;
    }
}
