package com.avast.android.batterysaver.app.dev;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds the four developer-screen views by id. Each id must exist in the inflated layout.
 */
public class DevHomeActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.DevHomeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.active_profile, "field 'mActiveProfile'");
    target.activeProfileView = finder.castView(view, R.id.active_profile, "field 'mActiveProfile'");
    view = finder.a(source, R.id.bus_events, "field 'mBusEvents'");
    target.busEventsList = finder.castView(view, R.id.bus_events, "field 'mBusEvents'");
    view = finder.a(source, R.id.logcat, "field 'mLogcat'");
    target.logcatList = finder.castView(view, R.id.logcat, "field 'mLogcat'");
    view = finder.a(source, R.id.battery_saver_state, "field 'mBatterySaverStateCheckbox'");
    target.batterySaverStateCheckbox = finder.castView(view, R.id.battery_saver_state, "field 'mBatterySaverStateCheckbox'");
  }

  /**
   * Clears all four view references so the destroyed layout is not kept reachable.
   */
  @Override public void reset(T target) {
    target.activeProfileView = null;
    target.busEventsList = null;
    target.logcatList = null;
    target.batterySaverStateCheckbox = null;
  }
}
