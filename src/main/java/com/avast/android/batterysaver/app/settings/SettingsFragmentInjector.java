package com.avast.android.batterysaver.app.settings;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.charging.Charging;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector: injectMembers casts, so passing anything but a SettingsFragment throws
 * ClassCastException.
 */
public final class SettingsFragmentInjector implements MembersInjector {
  private final Provider<Tracker> trackerProvider;
  private final Provider<BatteryStatsSettings> secureSettingsProvider;
  private final Provider<Router> activityRouterProvider;
  private final Provider<PremiumService> premiumServiceProvider;
  private final Provider<BatteryNotifier> batterySoundControllerProvider;
  private final Provider<Charging> chargingProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((SettingsFragment) instance);
  }

  /**
   * create() forwards the seven providers by position. Their types all differ, so a swapped
   * argument fails to compile rather than wiring the wrong service.
   */
  public SettingsFragmentInjector(Provider<Tracker> trackerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<Router> activityRouterProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<BatteryNotifier> batterySoundControllerProvider,
      Provider<Charging> chargingProvider,
      Provider<ActiveProfileManager> profileManagerProvider) {
    // With assertions disabled, as they are by default, a null provider is stored and surfaces
    // only as a NullPointerException at injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
    assert activityRouterProvider != null;
    this.activityRouterProvider = activityRouterProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert batterySoundControllerProvider != null;
    this.batterySoundControllerProvider = batterySoundControllerProvider;
    assert chargingProvider != null;
    this.chargingProvider = chargingProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Tracker> trackerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<Router> activityRouterProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<BatteryNotifier> batterySoundControllerProvider,
      Provider<Charging> chargingProvider,
      Provider<ActiveProfileManager> profileManagerProvider) {
    return new SettingsFragmentInjector(trackerProvider, secureSettingsProvider, activityRouterProvider, premiumServiceProvider, batterySoundControllerProvider, chargingProvider, profileManagerProvider);
  }

  /**
   * The explicit throw makes a null fragment fail before any provider is queried.
   */
  public void injectFragment(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes before the subclass fields.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    // Fields are filled in this order. If a provider's get() throws, the fields after it stay
    // unset.
    instance.mSecureSettings = secureSettingsProvider.get();
    instance.mActivityRouter = activityRouterProvider.get();
    instance.mPremiumService = premiumServiceProvider.get();
    instance.mBatterySoundController = batterySoundControllerProvider.get();
    instance.mCharging = chargingProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
  }
}
