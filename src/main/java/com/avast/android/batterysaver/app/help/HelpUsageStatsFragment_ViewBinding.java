/*
 * Binds the fragment's two switch fields to views in the inflated layout by id, and clears them
 * again on unbind. It keeps the target only until unbind, which can run once.
 */
package com.avast.android.batterysaver.app.help;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class HelpUsageStatsFragment_ViewBinding<T extends HelpUsageStatsFragment> implements Unbinder {
  protected T target;

  public HelpUsageStatsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.vUsageStatsTrackingSwitch = ViewFinder.<SwitchRowMultiLine>findRequiredViewAsType(source, R.id.usage_stats_tracking_switch, "field 'vUsageStatsTrackingSwitch'", SwitchRowMultiLine.class);
    target.vUsageStatsCrashReportingSwitch = ViewFinder.<SwitchRowMultiLine>findRequiredViewAsType(source, R.id.usage_stats_crash_reporting_switch, "field 'vUsageStatsCrashReportingSwitch'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of acting silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later call takes the exception
    // path.
    this.target = null;

    target.vUsageStatsTrackingSwitch = null;
    target.vUsageStatsCrashReportingSwitch = null;
  }
}
