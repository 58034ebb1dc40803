/*
 * Binds the tab strip and the pager of the developer profiles screen into fields of the activity,
 * and clears both again on unbind. A second unbind throws.
 */
package com.avast.android.batterysaver.app.dev.profiles;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.widget.SlidingTabLayout;

/**
 * Binds the tab row and the pager of the developer profiles screen.
 */
public class ProfilesActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks a binding whose views were already released.
   */
  private ProfilesActivity target;

  @UiThread
  public ProfilesActivity_ViewBinding(ProfilesActivity target, View source) {
    this.target = target;

    // The quoted text names a field differently from the field assigned here; it is only a
    // description passed to the lookup.
    target.tabLayout = ViewFinder.findRequiredView(source, R.id.dev_profiles_tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.viewPager = ViewFinder.findRequiredView(source, R.id.dev_profiles_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later unbind fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
