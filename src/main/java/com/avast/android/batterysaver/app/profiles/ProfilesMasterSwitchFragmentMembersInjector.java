package com.avast.android.batterysaver.app.profiles;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ActiveProfileManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills ProfilesMasterSwitchFragment's fields: the tracker through the base-class injector and a
 * deferred ActiveProfileManager.
 */
public final class ProfilesMasterSwitchFragmentMembersInjector implements MembersInjector<ProfilesMasterSwitchFragment> {
  private final Provider<Tracker> tracker;
  private final Provider<ActiveProfileManager> mProfileManagerProvider;

  public ProfilesMasterSwitchFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<ActiveProfileManager> mProfileManagerProvider) {  
    assert tracker != null;
    this.tracker = tracker;
    assert mProfileManagerProvider != null;
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<ProfilesMasterSwitchFragment> create(
      Provider<Tracker> tracker,
      Provider<ActiveProfileManager> mProfileManagerProvider) {
    return new ProfilesMasterSwitchFragmentMembersInjector(
        tracker,
        mProfileManagerProvider);
  }

  @Override
  public void injectMembers(ProfilesMasterSwitchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The profile manager is wrapped in DoubleCheck.lazy, so it is created only on first get() and
    // then reused.
    BaseFragmentMembersInjector.injectTracker(instance, this.tracker);    instance.mProfileManager = DoubleCheck.lazy(mProfileManagerProvider);  }
}
