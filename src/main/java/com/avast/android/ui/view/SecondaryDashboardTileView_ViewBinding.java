package com.avast.android.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds.ViewIds;
import com.avast.android.batterysaver.core.ViewFinder;
import com.pnikosis.materialishprogress.ProgressWheel;

public class SecondaryDashboardTileView_ViewBinding implements Unbinder {
  private SecondaryDashboardTileView target;

  public SecondaryDashboardTileView_ViewBinding(SecondaryDashboardTileView target, View source) {
    this.target = target;

    // Each field gets the view with the matching id under source; the quoted text names the field
    // being looked up.
    target.mIcon = ViewFinder.findRequiredView(source, ViewIds.secondary_dashboard_tile_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = ViewFinder.findRequiredView(source, ViewIds.secondary_dashboard_tile_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredView(source, ViewIds.secondary_dashboard_tile_subtitle, "field 'mSubtitle'", TextView.class);
    target.mBadge = ViewFinder.findRequiredView(source, ViewIds.secondary_dashboard_tile_badge, "field 'mBadge'", TextView.class);
    target.mProgress = ViewFinder.findRequiredView(source, ViewIds.secondary_dashboard_tile_progress, "field 'mProgress'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    SecondaryDashboardTileView target = this.target;
    // A second unbind fails here, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Dropping the view references lets them be released with the tile.
    target.mIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mBadge = null;
    target.mProgress = null;
  }
}
