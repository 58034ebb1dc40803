package com.avast.android.batterysaver.app.cleanup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.ProgressGaugeView;
import com.avast.android.batterysaver.view.StatsMeterView;
import com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView;

/**
 * Binding for CleanupFragment.
 */
public final class CleanupFragment_ViewBinding implements Unbinder {

    /**
     * Null once unbind() has run; a second unbind() then fails.
     */
    private CleanupFragment target;

    /**
     * Binds every view field of the target from the inflated hierarchy. Each lookup gets the
     * quoted field name as its description.
     */
    public CleanupFragment_ViewBinding(CleanupFragment target, View findResourcesCache) {
        this.target = target;
        target.mGaugeView = ViewFinder.findRequiredViewAsType(findResourcesCache, R.id.cleanup_gauge,
                "field 'mGaugeView'", AnimatedGaugeView.class);
        target.mStatsMeterView = ViewFinder.findRequiredViewAsType(findResourcesCache, R.id.cleanup_stats,
                "field 'mStatsMeterView'", StatsMeterView.class);
        target.mAnalyzingLabel = ViewFinder.findRequiredViewAsType(findResourcesCache,
                R.id.cleanup_analyzing_storage_label, "field 'mAnalyzingLabel'", TextView.class);
        target.mCancel = ViewFinder.findRequiredView(findResourcesCache, R.id.cleanup_cancel, "field 'mCancel'");
        target.mDoneLabel = ViewFinder.findRequiredViewAsType(findResourcesCache, R.id.cleanup_done_label,
                "field 'mDoneLabel'", TextView.class);
        target.mCleanedSizeLabel = ViewFinder.findRequiredViewAsType(findResourcesCache,
                R.id.cleanup_done_cleaned_size_label, "field 'mCleanedSizeLabel'", TextView.class);
        target.mCleanupResultImage = ViewFinder.findRequiredViewAsType(findResourcesCache, R.id.cleanup_result_image,
                "field 'mCleanupResultImage'", ImageView.class);
        target.mProgressGaugeView = ViewFinder.findRequiredViewAsType(findResourcesCache, R.id.cleanup_progress_view,
                "field 'mProgressGaugeView'", ProgressGaugeView.class);
        // The list reuses the same two views already bound to mAnalyzingLabel and mCancel, so both
        // names point to the same instances.
        target.mViewsToFadeIn = ViewFinder
                .listOf(new View[]{ViewFinder.findRequiredView(findResourcesCache, R.id.cleanup_analyzing_storage_label,
                        "field " + "'mViewsToFadeIn'"),
                        ViewFinder.findRequiredView(findResourcesCache, R.id.cleanup_cancel, "field 'mViewsToFadeIn'")});
    }

    @Override
    public void unbind() {
        CleanupFragment target = this.target;
        // Unbinding twice is a usage error, so it throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so the binding drops its fragment reference even though the
        // fragment outlives its view.
        this.target = null;

        // Nulling the fields stops the fragment from holding the destroyed view hierarchy after
        // onDestroyView.
        target.mGaugeView = null;
        target.mStatsMeterView = null;
        target.mAnalyzingLabel = null;
        target.mCancel = null;
        target.mDoneLabel = null;
        target.mCleanedSizeLabel = null;
        target.mCleanupResultImage = null;
        target.mProgressGaugeView = null;
        target.mViewsToFadeIn = null;
    }
}
