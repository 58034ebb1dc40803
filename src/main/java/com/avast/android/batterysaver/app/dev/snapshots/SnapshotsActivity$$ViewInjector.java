package com.avast.android.batterysaver.app.dev.snapshots;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills the four view fields of SnapshotsActivity by id. Each id is looked up on the source and
 * then applied for the named field.
 */
public class SnapshotsActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.a(source, 2131689724, "field 'mStartSchedulingButton'");
    target.startSchedulingButton = finder.a(view, 2131689724, "field 'mStartSchedulingButton'");
    view = finder.a(source, 2131689725, "field 'mAlreadyTakenTextView'");
    target.alreadyTakenTextView = finder.a(view, 2131689725, "field 'mAlreadyTakenTextView'");
    view = finder.a(source, 2131689726, "field 'mSharePositions'");
    target.sharePositionsButton = finder.a(view, 2131689726, "field 'mSharePositions'");
    view = finder.a(source, 2131689727, "field 'mClustering'");
    target.clusteringButton = finder.a(view, 2131689727, "field 'mClustering'");
  }

  /**
   * Clears exactly the fields set in inject. Keep both lists in step when adding a view.
   */
  @Override public void reset(T target) {
    target.startSchedulingButton = null;
    target.alreadyTakenTextView = null;
    target.sharePositionsButton = null;
    target.clusteringButton = null;
  }
}
