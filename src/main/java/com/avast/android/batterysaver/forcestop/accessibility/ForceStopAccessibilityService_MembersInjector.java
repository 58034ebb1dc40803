package com.avast.android.batterysaver.forcestop.accessibility;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.taskkiller.TaskKiller;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the tracker, bus and task killer into ForceStopAccessibilityService.
 */
public final class ForceStopAccessibilityService_MembersInjector implements MembersInjector<ForceStopAccessibilityService> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<TaskKiller> taskKillerProvider;

  public ForceStopAccessibilityService_MembersInjector(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<TaskKiller> taskKillerProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert taskKillerProvider != null;
    this.taskKillerProvider = taskKillerProvider;
  }

  public static MembersInjector<ForceStopAccessibilityService> create(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<TaskKiller> taskKillerProvider) {
    return new ForceStopAccessibilityService_MembersInjector(trackerProvider, busProvider, taskKillerProvider);
  }

  @Override
  public void injectMembers(ForceStopAccessibilityService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three are resolved eagerly here, in this order. ForceStopAccessibilityService calls this
    // from onCreate, so they are set before the service connects or receives events.
    instance.mTracker = trackerProvider.get();
    instance.mBus = busProvider.get();
    instance.mTaskKiller = taskKillerProvider.get();
  }
}
