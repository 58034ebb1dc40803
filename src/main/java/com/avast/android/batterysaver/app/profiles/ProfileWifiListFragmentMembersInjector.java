package com.avast.android.batterysaver.app.profiles;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills ProfileWifiListFragment's fields. Settings and the bus are fetched eagerly; WifiController
 * and the tracker are deferred.
 */
public final class ProfileWifiListFragmentMembersInjector implements MembersInjector<ProfileWifiListFragment> {
  private final Provider<Tracker> tracker;
  private final Provider<Settings2> mSettingsProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<WifiController> mWifiProvider;

  public ProfileWifiListFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<Settings2> mSettingsProvider,
      Provider<EventBus> mBusProvider,
      Provider<WifiController> mWifiProvider) {  
    assert tracker != null;
    this.tracker = tracker;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;  
    assert mWifiProvider != null;
    this.mWifiProvider = mWifiProvider;
  }

  public static MembersInjector<ProfileWifiListFragment> create(
      Provider<Tracker> tracker,
      Provider<Settings2> mSettingsProvider,
      Provider<EventBus> mBusProvider,
      Provider<WifiController> mWifiProvider) {
    return new ProfileWifiListFragmentMembersInjector(
        tracker,
        mSettingsProvider,
        mBusProvider,
        mWifiProvider);
  }

  @Override
  public void injectMembers(ProfileWifiListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mWifi and mTracker are DoubleCheck.lazy wrappers, so each is created on first get() and then
    // reused. The same tracker provider is also read eagerly for the base class.
    BaseFragmentMembersInjector.injectTracker(instance, this.tracker);    instance.mSettings = mSettingsProvider.get();    instance.mBus = mBusProvider.get();    instance.mWifi = DoubleCheck.lazy(mWifiProvider);    instance.mTracker = DoubleCheck.lazy(tracker);  }
}
