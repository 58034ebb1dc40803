package com.avast.android.batterysaver.app.settings;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.gdpr.GdprService;
import com.avast.android.batterysaver.notification.NotificationCenterManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector: a non-SettingsNotificationsFragment argument to injectMembers throws
 * ClassCastException.
 */
public final class SettingsNotificationsFragmentInjector implements MembersInjector {
  private final Provider<Tracker> trackerProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<PremiumService> premiumServiceProvider;
  private final Provider<NotificationCenterManager> notificationCenterInitializerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<GdprService> gdprServiceProvider;
  private final Provider<ChargingScreenManager> chargingScreenControllerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((SettingsNotificationsFragment) instance);
  }

  /**
   * Arguments are positional and must keep the order used by create(). All seven provider types
   * differ, so a mismatch does not compile.
   */
  public SettingsNotificationsFragmentInjector(Provider<Tracker> trackerProvider,
      Provider<Settings2> settingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<NotificationCenterManager> notificationCenterInitializerProvider,
      Provider<EventBus> busProvider,
      Provider<GdprService> gdprServiceProvider,
      Provider<ChargingScreenManager> chargingScreenControllerProvider) {
    // Assertions are usually off, so null providers slip through here and fail only at injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert notificationCenterInitializerProvider != null;
    this.notificationCenterInitializerProvider = notificationCenterInitializerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert gdprServiceProvider != null;
    this.gdprServiceProvider = gdprServiceProvider;
    assert chargingScreenControllerProvider != null;
    this.chargingScreenControllerProvider = chargingScreenControllerProvider;
  }

  public static MembersInjector<SettingsNotificationsFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<Settings2> settingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<NotificationCenterManager> notificationCenterInitializerProvider,
      Provider<EventBus> busProvider,
      Provider<GdprService> gdprServiceProvider,
      Provider<ChargingScreenManager> chargingScreenControllerProvider) {
    return new SettingsNotificationsFragmentInjector(trackerProvider, settingsProvider, premiumServiceProvider, notificationCenterInitializerProvider, busProvider, gdprServiceProvider, chargingScreenControllerProvider);
  }

  public void injectFragment(SettingsNotificationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members first, then this fragment's own fields.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mSettings = settingsProvider.get();
    instance.mPremiumService = premiumServiceProvider.get();
    // trackerProvider is queried again, apart from the base-class call above. Whether both fields
    // end up holding one Tracker depends on the provider's scope.
    instance.mTracker = trackerProvider.get();
    instance.mNotificationCenterInitializer = notificationCenterInitializerProvider.get();
    instance.mBus = busProvider.get();
    instance.mGdprService = gdprServiceProvider.get();
    // If any get() above throws, this field and those before it that were not yet reached stay
    // unset.
    instance.mChargingScreenController = chargingScreenControllerProvider.get();
  }
}
