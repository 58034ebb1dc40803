package com.avast.android.batterysaver.app.dev.profiles;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.widget.SlidingTabLayout;

/**
 * Binds the views of {@link ProfilesActivity}.
 */
public class ProfilesActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.profiles.ProfilesActivity> implements ButterKnife.Injector<T> {
  /**
   * Assigns tabLayout and viewPager, which onCreate uses right after binding.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = (SlidingTabLayout) finder.a((View) finder.a(source, 2131689712, "field 'mTabs'"), 2131689712, "field 'mTabs'");
    target.viewPager = (ViewPager) finder.a((View) finder.a(source, 2131689713, "field 'mViewPager'"), 2131689713, "field 'mViewPager'");
  }

  /**
   * Drops both view references. They are null afterwards.
   */
  @Override public void reset(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
