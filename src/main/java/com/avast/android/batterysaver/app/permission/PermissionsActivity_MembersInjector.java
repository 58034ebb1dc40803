/*
 * Fills a PermissionsActivity from eleven providers. The constructor stores each provider in its
 * own field. injectMembers delegates to injectPermissionsActivity, which hands the activity and
 * one provider at a time to a static setter on BaseActivityMembersInjector and finally sets
 * mTracker through this class's own static injectTracker. Several providers carry names that
 * differ from the setter they feed, so the pairing is fixed by the call lines alone. The
 * constructor, create and the setter calls have to be kept in step when a dependency is added or
 * removed.
 */
package com.avast.android.batterysaver.app.permission;

import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PermissionsActivity: the base activity fields, then the permission
 * layer's own tracker. injectTracker is called by the injectors of every single-pane activity.
 */
public final class PermissionsActivity_MembersInjector implements MembersInjector<PermissionsActivity> {
  /**
   * Read twice per injection: by the base tracker setter and again by injectTracker at the end.
   */
  private final Provider<Tracker> trackerProvider;

  /**
   * Each provider from here on feeds exactly one base setter in injectPermissionsActivity, in the
   * order the fields are declared.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<BurgerEventTracker> burgerManagerProvider;

  private final Provider<FacebookTracker> facebookClientProvider;

  /**
   * Paired with injectAppStateResolver by its call line, not by its name.
   */
  private final Provider<RunningAppsAlertPolicy> notificationHelperProvider;

  /**
   * Feeds injectProfileLoaderHelper; like the others it is passed on without being read in this
   * class.
   */
  private final Provider<ProfileRepository> profileLoaderProvider;

  /**
   * Feeds injectRunningAppsTracker.
   */
  private final Provider<RunningAppRatingsManager> runningAppsProvider;

  /**
   * Paired with injectBatteryChangeManager by its call line.
   */
  private final Provider<BatteryTimeEstimator> batteryMonitorProvider;

  /**
   * Feeds injectProfileManager, the last base setter, so the profile manager is set just before
   * the permission tracker.
   */
  private final Provider<ActiveProfileManager> profileHelperProvider;

  /**
   * Only stores the providers; no get() call happens until injection, so creating the injector
   * creates none of the dependencies.
   */
  public PermissionsActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<BurgerEventTracker> burgerManagerProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileLoaderProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<BatteryTimeEstimator> batteryMonitorProvider,
      Provider<ActiveProfileManager> profileHelperProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails
    // later during injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eulaManagerProvider != null;
    this.eulaManagerProvider = eulaManagerProvider;
    assert burgerManagerProvider != null;
    this.burgerManagerProvider = burgerManagerProvider;
    assert facebookClientProvider != null;
    this.facebookClientProvider = facebookClientProvider;
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
    assert runningAppsProvider != null;
    this.runningAppsProvider = runningAppsProvider;
    assert batteryMonitorProvider != null;
    this.batteryMonitorProvider = batteryMonitorProvider;
    assert profileHelperProvider != null;
    this.profileHelperProvider = profileHelperProvider;
  }

  /**
   * Dagger's entry point. The work lives in injectPermissionsActivity, which callers holding the
   * concrete injector can also call directly.
   */
  @Override
  public void injectMembers(PermissionsActivity instance) {
    // No null check is added here; the delegate performs it before touching any field.
    injectPermissionsActivity(instance);
  }

  /**
   * The parameter order must match the constructor, because arguments are forwarded by position
   * and several share a generic shape.
   */
  public static MembersInjector<PermissionsActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<BurgerEventTracker> burgerManagerProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileLoaderProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<BatteryTimeEstimator> batteryMonitorProvider,
      Provider<ActiveProfileManager> profileHelperProvider) {
    // Each call builds a new injector; nothing is cached here.
    return new PermissionsActivity_MembersInjector(
        trackerProvider,
        busProvider,
        settingsProvider,
        eulaManagerProvider,
        burgerManagerProvider,
        facebookClientProvider,
        notificationHelperProvider,
        profileLoaderProvider,
        runningAppsProvider,
        batteryMonitorProvider,
        profileHelperProvider);
  }

  /**
   * Null is rejected up front, so no field gets partly injected.
   */
  public void injectPermissionsActivity(PermissionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields are filled first, then the permissions tracker.
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider);
    BaseActivityMembersInjector.injectBus(instance, busProvider);
    BaseActivityMembersInjector.injectSettings(instance, settingsProvider);
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaManagerProvider);
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerManagerProvider);
    BaseActivityMembersInjector.injectFacebookClient(instance, facebookClientProvider);
    BaseActivityMembersInjector.injectAppStateResolver(instance, notificationHelperProvider);
    BaseActivityMembersInjector.injectProfileLoaderHelper(instance, profileLoaderProvider);
    BaseActivityMembersInjector.injectRunningAppsTracker(instance, runningAppsProvider);
    BaseActivityMembersInjector.injectBatteryChangeManager(instance, batteryMonitorProvider);
    BaseActivityMembersInjector.injectProfileManager(instance, profileHelperProvider);
    // The same trackerProvider feeds both helpers. Whether they receive one tracker or two depends
    // on how that provider is scoped.
    PermissionsActivity_MembersInjector.injectTracker(instance, trackerProvider);
  }

  /**
   * Static, and reads one value from the provider per call before writing it to mTracker, which
   * must therefore be visible from this package. It has no null check of its own;
   * injectPermissionsActivity checks the instance before calling it.
   */
  public static void injectTracker(PermissionsActivity instance, Provider<Tracker> trackerProvider) {
    instance.mTracker = trackerProvider.get();
  }
}
