package com.avast.android.batterysaver.app.home.dialog;

import com.avast.android.batterysaver.battery.BatteryNotificationManager;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills Settings, Tracker and BatteryNotificationManager into the fragment after the superclass
 * members.
 */
public final class BatteryTemperatureLimitFragment_MembersInjector
    implements MembersInjector<BatteryTemperatureLimitFragment> {

  private final MembersInjector<SimpleDialogFragment> superInjector;
  private final Provider<Settings2> settingsProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BatteryNotificationManager> notificationManagerProvider;

  // Explicit constructor to use the Provider<> version of the dependencies
  public BatteryTemperatureLimitFragment_MembersInjector(
      MembersInjector<SimpleDialogFragment> superInjector,
      Provider<Settings2> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<BatteryNotificationManager> notificationManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(BatteryTemperatureLimitFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Superclass members are injected before this class's own fields.
    superInjector.injectMembers(instance);
    // Each injection calls get() again; whether that yields a shared instance depends on the
    // provider's scope.
    instance.mSettings = settingsProvider.get();
    instance.mTracker = trackerProvider.get();
    instance.mBatteryNotificationManager = notificationManagerProvider.get();
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static MembersInjector<BatteryTemperatureLimitFragment> create(
      MembersInjector<SimpleDialogFragment> superInjector,
      Provider<Settings2> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<BatteryNotificationManager> notificationManagerProvider) {
    return new BatteryTemperatureLimitFragment_MembersInjector(
        superInjector, settingsProvider, trackerProvider, notificationManagerProvider);
  }
}
