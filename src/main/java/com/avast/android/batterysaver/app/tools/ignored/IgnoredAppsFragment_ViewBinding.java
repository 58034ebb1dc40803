package com.avast.android.batterysaver.app.tools.ignored;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * The three views are found by id in the given view. unbind may be called only once.
 */
public class IgnoredAppsFragment_ViewBinding implements Unbinder {

    private IgnoredAppsFragment target;

    public IgnoredAppsFragment_ViewBinding(IgnoredAppsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = ViewFinder.findViewAsType(source, R.id.ignored_apps_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressView = ViewFinder.findView(source, R.id.ignored_apps_progress, "field 'mProgressView'");
        target.mEmptyView = ViewFinder.findView(source, R.id.ignored_apps_empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        IgnoredAppsFragment target = this.target;
        // Because target is set to null first, a second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressView = null;
        target.mEmptyView = null;
    }
}
