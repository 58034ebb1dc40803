package com.avast.android.batterysaver.app.main;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MainFragment. The tracker goes through the base fragment injector,
 * and the other five dependencies are written straight onto the fragment's own fields.
 */
public final class MainFragmentInjector implements MembersInjector<MainFragment> {
  private final Provider<Tracker> helperProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;

  private final Provider<PremiumService> premiumServiceProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<BatteryStatsSettings> secureSettingsProvider;

  public MainFragmentInjector(
      Provider<Tracker> helperProvider,
      Provider<EventBus> busProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {  
    // Java assertions run only when enabled. With them off, a null provider is stored anyway and
    // fails later, at get().
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert runningAppsTrackerProvider != null;
    this.runningAppsTrackerProvider = runningAppsTrackerProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<Tracker> helperProvider,
      Provider<EventBus> busProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    return new MainFragmentInjector(helperProvider, busProvider, runningAppsTrackerProvider, premiumServiceProvider, settingsProvider, secureSettingsProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectMainFragment(instance);
  }

  /**
   * A null instance throws before any provider is touched. The base field is set first, then the
   * fragment's own fields, each from a get() made at injection time.
   */
  public void injectMainFragment(MainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 

    BaseFragmentMembersInjector.injectTracker(instance, helperProvider);

    // These are direct writes, so the fields must stay non-private and visible from this package.
    instance.mBus = busProvider.get();

    instance.mRunningAppsTracker = runningAppsTrackerProvider.get();

    instance.mPremiumService = premiumServiceProvider.get();

    instance.mSettings = settingsProvider.get();

    instance.mSecureSettings = secureSettingsProvider.get();
  }
}
