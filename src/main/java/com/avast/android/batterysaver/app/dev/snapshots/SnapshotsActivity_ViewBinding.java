/*
 * Binds the scheduling button, the text showing how many snapshots were taken, and the share and
 * clustering buttons of the developer snapshots screen. unbind clears all four fields. Only one
 * unbind per binding object is allowed, because a second call throws.
 */
package com.avast.android.batterysaver.app.dev.snapshots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the scheduling button, the snapshot count and the share and clustering buttons of the developer snapshots screen.
 */
public class SnapshotsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards.
   */
  private SnapshotsActivity target;

  @UiThread
  public SnapshotsActivity_ViewBinding(SnapshotsActivity target, View source) {
    this.target = target;

    target.startSchedulingButton = ViewFinder.findRequiredView(source, R.id.snapshots_start_scheduling, "field 'mStartSchedulingButton'", Button.class);
    // The only TextView among the four; the rest are buttons.
    target.alreadyTakenTextView = ViewFinder.findRequiredView(source, R.id.snapshots_already_taken, "field 'mAlreadyTakenTextView'", TextView.class);
    target.sharePositionsButton = ViewFinder.findRequiredView(source, R.id.snapshots_share_positions, "field 'mSharePositions'", Button.class);
    target.clusteringButton = ViewFinder.findRequiredView(source, R.id.snapshots_clustering, "field 'mClustering'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapshotsActivity target = this.target;
    // Copying target to a local lets the field be cleared first, which turns any later call into
    // the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these fields after unbind, because they are null from here on.
    target.startSchedulingButton = null;
    target.alreadyTakenTextView = null;
    target.sharePositionsButton = null;
    target.clusteringButton = null;
  }
}
