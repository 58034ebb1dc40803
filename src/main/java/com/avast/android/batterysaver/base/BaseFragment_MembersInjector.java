package com.avast.android.batterysaver.base;

import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mTracker into BaseFragment after the Fragment members have been injected.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> upstreamInjector;
  private final Provider<Tracker> trackerProvider;

  public BaseFragment_MembersInjector(MembersInjector<Fragment> upstreamInjector, Provider<Tracker> trackerProvider) {  
    assert upstreamInjector != null;
    this.upstreamInjector = upstreamInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {  
    // A null instance fails at once with a message, rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    upstreamInjector.injectMembers(instance);
    // get() runs per injection, so the tracker instance depends on the provider's scope.
    instance.mTracker = trackerProvider.get();
  }

  /**
   * Fills BaseFragment's tracker for the injectors of its subclasses.
   */
  public static void injectMTracker(BaseFragment instance, Provider<com.avast.android.batterysaver.core.Tracker> trackerProvider) {
    instance.mTracker = trackerProvider.get();
  }

  public static MembersInjector<BaseFragment> create(MembersInjector<Fragment> upstreamInjector, Provider<Tracker> trackerProvider) {  
      return new BaseFragment_MembersInjector(upstreamInjector, trackerProvider);
  }
}
