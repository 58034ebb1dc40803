package com.avast.android.batterysaver.app.settings;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector: injectMembers casts, so a wrong argument type throws ClassCastException.
 */
public final class SettingsPermanentNotificationFragmentInjector implements MembersInjector {
  private final Provider<Tracker> trackerProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<EventBus> busProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((SettingsPermanentNotificationFragment) instance);
  }

  public SettingsPermanentNotificationFragmentInjector(Provider<Tracker> trackerProvider,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> busProvider) {
    // Java assertions are disabled by default, so a null provider normally passes and fails later
    // at get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SettingsPermanentNotificationFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> busProvider) {
    return new SettingsPermanentNotificationFragmentInjector(trackerProvider, settingsProvider, busProvider);
  }

  public void injectFragment(SettingsPermanentNotificationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before this fragment's fields.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mSettings = settingsProvider.get();
    instance.mBus = busProvider.get();
    // A second trackerProvider.get(), separate from the base-class injection. Sharing one instance
    // depends on the provider's scope.
    instance.mTracker = trackerProvider.get();
  }
}
