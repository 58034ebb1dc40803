/*
 * Binds the fragment's four view fields by resource id from the given root view, and unbind sets
 * those fields back to null. A second unbind throws, since the target reference is cleared on the
 * first.
 */
package com.avast.android.batterysaver.app.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.AnimatedDashboardButton;
import com.avast.android.batterysaver.view.PremiumBadgeView;
import com.avast.android.batterysaver.view.TabCircleImagePageIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup requires the view and passes a field description for error reporting.
    target.mViewPager = ViewFinder.findRequiredView(source, R.id.main_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPagerIndicator = ViewFinder.findRequiredView(source, R.id.main_viewpager_indicator, "field 'mPagerIndicator'", TabCircleImagePageIndicator.class);
    target.mDashboardButton = ViewFinder.findRequiredView(source, R.id.main_dashboard_button, "field 'mDashboardButton'", AnimatedDashboardButton.class);
    target.vPremiumBadge = ViewFinder.findRequiredView(source, R.id.premium_badge, "field 'vPremiumBadge'", PremiumBadgeView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // The cleared target reference marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerIndicator = null;
    target.mDashboardButton = null;
    target.vPremiumBadge = null;
  }
}
