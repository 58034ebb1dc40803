package com.avast.android.batterysaver.service.notification;

import android.content.Context;

import com.avast.android.batterysaver.app.cleanup.CleanupCooldown;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.TimeFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new PermanentNotificationFactory from the providers on each get().
 * It then runs the members injector, because part of the instance's state is injected outside the
 * constructor.
 */
@SuppressWarnings("all")
public final class PermanentNotificationFactoryFactory implements Factory<PermanentNotificationFactory> {
    private final MembersInjector<PermanentNotificationFactory> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<Settings2> settingsProvider;
    private final Provider<TimeFormatter> timeFormatterProvider;
    private final Provider<BatteryNotifier> batteryHelperProvider;
    private final Provider<RunningAppsAlertPolicy> runningAppsStatusProvider;
    private final Provider<FileSizeChecker> junkSizeCheckerProvider;
    private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;
    private final Provider<CleanupCooldown> cleanupHelperProvider;
    private final Provider<ActiveProfileManager> profileManagerProvider;

    public PermanentNotificationFactoryFactory(
      MembersInjector<PermanentNotificationFactory> membersInjector,
      Provider<Context> contextProvider,
      Provider<Settings2> settingsProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<BatteryNotifier> batteryHelperProvider,
      Provider<RunningAppsAlertPolicy> runningAppsStatusProvider,
      Provider<FileSizeChecker> junkSizeCheckerProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<CleanupCooldown> cleanupHelperProvider,
      Provider<ActiveProfileManager> profileManagerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider passes
    // through and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert batteryHelperProvider != null;
    this.batteryHelperProvider = batteryHelperProvider;
    assert runningAppsStatusProvider != null;
    this.runningAppsStatusProvider = runningAppsStatusProvider;
    assert junkSizeCheckerProvider != null;
    this.junkSizeCheckerProvider = junkSizeCheckerProvider;
    assert runningAppsTrackerProvider != null;
    this.runningAppsTrackerProvider = runningAppsTrackerProvider;
    assert cleanupHelperProvider != null;
    this.cleanupHelperProvider = cleanupHelperProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public PermanentNotificationFactory get() {
    return createInstance();
  }

  public PermanentNotificationFactory createInstance() {
    // Arguments must follow the constructor's parameter order, and every provider is asked for a
    // value on each call.
    return MembersInjectors.injectMembers(membersInjector, new PermanentNotificationFactory(contextProvider.get(), settingsProvider.get(), timeFormatterProvider.get(), batteryHelperProvider.get(), runningAppsStatusProvider.get(), junkSizeCheckerProvider.get(), runningAppsTrackerProvider.get(), cleanupHelperProvider.get(), profileManagerProvider.get()));
  }

  /**
   * Static entry point for the generated component; it checks nothing beyond what the constructor
   * checks.
   */
  public static Factory<PermanentNotificationFactory> create(
      MembersInjector<PermanentNotificationFactory> membersInjector,
      Provider<Context> contextProvider,
      Provider<Settings2> settingsProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<BatteryNotifier> batteryHelperProvider,
      Provider<RunningAppsAlertPolicy> runningAppsStatusProvider,
      Provider<FileSizeChecker> junkSizeCheckerProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<CleanupCooldown> cleanupHelperProvider,
      Provider<ActiveProfileManager> profileManagerProvider) {  
    return new PermanentNotificationFactoryFactory(membersInjector, contextProvider, settingsProvider, timeFormatterProvider, batteryHelperProvider, runningAppsStatusProvider, junkSizeCheckerProvider, runningAppsTrackerProvider, cleanupHelperProvider, profileManagerProvider);
  }
}
