package com.avast.android.batterysaver.app.cleanup;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.StatsMeterView;
import com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView;

/**
 * Binding for CleanupTabFragment.
 */
public class CleanupTabFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind(); a repeated unbind() throws.
     */
    private CleanupTabFragment target;

    public CleanupTabFragment_ViewBinding(CleanupTabFragment target, View view) {
        this.target = target;
        target.mGaugeView = ViewFinder
                .findRequiredViewAsType(view, R.id.cleanup_dashboard_gauge, "field 'mGaugeView'",
                        AnimatedGaugeView.class);
        target.mStatsMeterView = ViewFinder
                .findRequiredViewAsType(view, R.id.cleanup_dashboard_stats, "field 'mStatsMeterView'",
                        StatsMeterView.class);
    }

    @Override
    public void unbind() {
        CleanupTabFragment target = this.target;
        // A second unbind is treated as an error, not ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Drops the view references so the fragment does not keep a destroyed view tree.
        target.mGaugeView = null;
        target.mStatsMeterView = null;
    }
}
