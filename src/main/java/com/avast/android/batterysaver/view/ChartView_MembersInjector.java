package com.avast.android.batterysaver.view;

import android.view.View;

import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for ChartView. The superclass members are filled first, then mTracker and
 * mTimeUtil.
 */
public final class ChartView_MembersInjector implements MembersInjector<ChartView> {
  private final MembersInjector<View> viewInjector;
  private final Provider<Tracker> trackerProvider;
  private final Provider<TimeUtil> timeUtilProvider;

  public ChartView_MembersInjector(
      MembersInjector<View> viewInjector,
      Provider<Tracker> trackerProvider,
      Provider<TimeUtil> timeUtilProvider) {
    // These asserts run only with Java assertions enabled. Otherwise a null here is stored
    // unchecked.
    assert viewInjector != null;
    this.viewInjector = viewInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public void injectMembers(ChartView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    viewInjector.injectMembers(instance);
    // Each injection calls get() on the providers, so whether instances are shared depends on the
    // providers.
    instance.mTracker = trackerProvider.get();
    instance.mTimeUtil = timeUtilProvider.get();
  }

  public static MembersInjector<ChartView> create(
      MembersInjector<View> viewInjector,
      Provider<Tracker> trackerProvider,
      Provider<TimeUtil> timeUtilProvider) {
    return new ChartView_MembersInjector(viewInjector, trackerProvider, timeUtilProvider);
  }
}
