package com.avast.android.batterysaver.app.tools;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.ToolsButton;

/**
 * Binds ToolsTabFragment's view fields from the inflated layout, and unbind reverses this.
 */
public class ToolsTabFragment_ViewBinding implements Unbinder {
  private ToolsTabFragment target;

  public ToolsTabFragment_ViewBinding(ToolsTabFragment target, View source) {
    this.target = target;

    target.mSavedTime = ViewFinder.findRequiredViewAsType(source, R.id.tools_stats_saved_time, "field 'mSavedTime'", TextView.class);
    target.mStatsAppCount = ViewFinder.findRequiredViewAsType(source, R.id.tools_stats_app_count, "field 'mStatsAppCount'", TextView.class);
    target.mStatsAppCountLabel = ViewFinder.findRequiredViewAsType(source, R.id.tools_stats_app_count_label, "field 'mStatsAppCountLabel'", TextView.class);
    target.mStatsToolbar = ViewFinder.findRequiredViewAsType(source, R.id.tools_stats_toolbar, "field 'mStatsToolbar'", Toolbar.class);
    target.mStatsToolbarLabel = ViewFinder.findRequiredViewAsType(source, R.id.tools_stats_period_label, "field 'mStatsToolbarLabel'", TextView.class);
    target.mSettings = ViewFinder.findRequiredViewAsType(source, R.id.tools_settings, "field 'mSettings'", ToolsButton.class);
    target.mAppConsumption = ViewFinder.findRequiredViewAsType(source, R.id.tools_app_consumption, "field 'mAppConsumption'", ToolsButton.class);
    target.mIgnoredApps = ViewFinder.findRequiredViewAsType(source, R.id.tools_ignored_apps, "field 'mIgnoredApps'", ToolsButton.class);
    target.mFeedback = ViewFinder.findRequiredViewAsType(source, R.id.tools_feedback, "field 'mFeedback'", ToolsButton.class);
    target.mPremium = ViewFinder.findRequiredViewAsType(source, R.id.tools_premium, "field 'mPremium'", ToolsButton.class);
    // Looks up the same three ids as mSettings, mAppConsumption and mFeedback, so the list holds
    // those same view objects.
    target.mHardwareLayerViews = ViewFinder.listOf(new View[]{ViewFinder.findRequiredView(source, R.id.tools_settings, "field 'mHardwareLayerViews'"), ViewFinder.findRequiredView(source, R.id.tools_app_consumption, "field 'mHardwareLayerViews'"), ViewFinder.findRequiredView(source, R.id.tools_feedback, "field 'mHardwareLayerViews'")});
  }

  @Override
  public void unbind() {
    ToolsTabFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view tree be collected while the fragment
    // instance lives on.
    target.mSavedTime = null;
    target.mStatsAppCount = null;
    target.mStatsAppCountLabel = null;
    target.mStatsToolbar = null;
    target.mStatsToolbarLabel = null;
    target.mSettings = null;
    target.mAppConsumption = null;
    target.mIgnoredApps = null;
    target.mFeedback = null;
    target.mPremium = null;
    target.mHardwareLayerViews = null;
  }
}
