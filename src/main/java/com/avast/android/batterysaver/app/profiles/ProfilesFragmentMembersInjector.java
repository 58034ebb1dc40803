package com.avast.android.batterysaver.app.profiles;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ActiveProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ProfilesFragment's fields: the tracker through the base-class injector, then the bus and
 * the active profile manager.
 */
public final class ProfilesFragmentMembersInjector implements MembersInjector<ProfilesFragment> {
  private final Provider<Tracker> tracker;
  private final Provider<EventBus> mBusProvider;
  private final Provider<ActiveProfileManager> mProfileManagerProvider;

  public ProfilesFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<EventBus> mBusProvider,
      Provider<ActiveProfileManager> mProfileManagerProvider) {  
    // Asserts only guard when assertions are enabled; a null provider otherwise fails at
    // injection.
    assert tracker != null;
    this.tracker = tracker;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;  
    assert mProfileManagerProvider != null;
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<ProfilesFragment> create(
      Provider<Tracker> tracker,
      Provider<EventBus> mBusProvider,
      Provider<ActiveProfileManager> mProfileManagerProvider) {
    return new ProfilesFragmentMembersInjector(
        tracker,
        mBusProvider,
        mProfileManagerProvider);
  }

  @Override
  public void injectMembers(ProfilesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes fresh provider values, and the base-class tracker is injected first.
    BaseFragmentMembersInjector.injectTracker(instance, this.tracker);    instance.mBus = mBusProvider.get();    instance.mProfileManager = mProfileManagerProvider.get();  }
}
