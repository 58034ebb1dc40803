package com.avast.android.batterysaver.scanner.drainers;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the five collaborators of DrainingNotificationReceiver by assigning its fields directly.
 * Those fields must therefore stay non-private and keep these names.
 */
public final class DrainingNotificationReceiverMembersInjector implements MembersInjector {
  private final Provider<Router> activityRouterProvider;
  private final Provider<AutomaticForceStopper> automaticForceStopperProvider;
  private final Provider<DrainingAppsManager> drainingAppsManagerProvider;
  private final Provider<Feed> feedProvider;
  private final Provider<Settings2> settingsProvider;

  /**
   * Unchecked cast: passing any other type throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectReceiver((DrainingNotificationReceiver) instance);
  }

  public DrainingNotificationReceiverMembersInjector(Provider<Router> activityRouterProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<DrainingAppsManager> drainingAppsManagerProvider, Provider<Feed> feedProvider, Provider<Settings2> settingsProvider) {  
    // These asserts only run when assertions are enabled.
    assert activityRouterProvider != null;
    this.activityRouterProvider = activityRouterProvider;
    assert automaticForceStopperProvider != null;
    this.automaticForceStopperProvider = automaticForceStopperProvider;
    assert drainingAppsManagerProvider != null;
    this.drainingAppsManagerProvider = drainingAppsManagerProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DrainingNotificationReceiver> create(Provider<Router> activityRouterProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<DrainingAppsManager> drainingAppsManagerProvider, Provider<Feed> feedProvider, Provider<Settings2> settingsProvider) {  
    return new DrainingNotificationReceiverMembersInjector(activityRouterProvider, automaticForceStopperProvider, drainingAppsManagerProvider, feedProvider, settingsProvider);
  }

  public void injectReceiver(DrainingNotificationReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried on each injection. Whether that yields a shared or a fresh object
    // depends on how the provider is scoped.
    instance.mActivityRouter = activityRouterProvider.get();
    instance.mAutomaticForceStopper = automaticForceStopperProvider.get();
    instance.mDrainingAppsManager = drainingAppsManagerProvider.get();
    instance.mFeed = feedProvider.get();
    instance.mSettings = settingsProvider.get();
  }
}
