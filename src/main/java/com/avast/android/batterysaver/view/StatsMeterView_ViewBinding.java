package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public class StatsMeterView_ViewBinding implements Unbinder {
  private StatsMeterView target;

  public StatsMeterView_ViewBinding(StatsMeterView target, View source) {
    this.target = target;

    // The quoted string names the target field for messages raised by the lookup.
    target.mUsedStorage = ViewFinder.findRequiredViewAsType(source, R.id.stats_meter_used_storage, "field 'mUsedStorage'", TextView.class);
    target.mUsedStorageUnit = ViewFinder.findRequiredViewAsType(source, R.id.stats_meter_used_storage_unit, "field 'mUsedStorageUnit'", TextView.class);
    target.mMainLayoutFlip = ViewFinder.findRequiredViewAsType(source, R.id.stats_meter_layout_flip_used_storage, "field 'mMainLayoutFlip'", LinearLayout.class);
    target.mFreeSpace = ViewFinder.findRequiredViewAsType(source, R.id.stats_meter_free_space, "field 'mFreeSpace'", TextView.class);
    target.mFreeSpaceUnit = ViewFinder.findRequiredViewAsType(source, R.id.stats_meter_free_space_unit, "field 'mFreeSpaceUnit'", TextView.class);
    target.mSecondaryLayoutFlip = ViewFinder.findRequiredViewAsType(source, R.id.stats_meter_layout_flip_free_storage, "field 'mSecondaryLayoutFlip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatsMeterView target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the binding as gone.
    this.target = null;

    target.mUsedStorage = null;
    target.mUsedStorageUnit = null;
    target.mMainLayoutFlip = null;
    target.mFreeSpace = null;
    target.mFreeSpaceUnit = null;
    target.mSecondaryLayoutFlip = null;
  }
}
