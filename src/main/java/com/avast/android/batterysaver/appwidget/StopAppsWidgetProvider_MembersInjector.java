package com.avast.android.batterysaver.appwidget;

import android.appwidget.AppWidgetProvider;

import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects StopAppsWidgetProvider fields: the AppWidgetProvider members first, then mSettings and
 * mBurgerTracker.
 */
public final class StopAppsWidgetProvider_MembersInjector implements MembersInjector<StopAppsWidgetProvider> {
  private final MembersInjector<AppWidgetProvider> upstreamInjector;
  private final Provider<Settings> settingsProvider;
  private final Provider<BurgerTracker> burgerTrackerProvider;

  public StopAppsWidgetProvider_MembersInjector(MembersInjector<AppWidgetProvider> upstreamInjector, Provider<Settings> settingsProvider, Provider<BurgerTracker> burgerTrackerProvider) {  
    // The null checks here run only when assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert upstreamInjector != null;
    this.upstreamInjector = upstreamInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
  }

  @Override
  public void injectMembers(StopAppsWidgetProvider instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected before this class's own fields, so the base part is set
    // up first.
    upstreamInjector.injectMembers(instance);
    // get() is called on every injection, so whether widget instances share a Settings depends on
    // the provider's scope.
    instance.mSettings = settingsProvider.get();
    instance.mBurgerTracker = burgerTrackerProvider.get();
  }

  public static MembersInjector<StopAppsWidgetProvider> create(MembersInjector<AppWidgetProvider> upstreamInjector, Provider<Settings> settingsProvider, Provider<BurgerTracker> burgerTrackerProvider) {  
      return new StopAppsWidgetProvider_MembersInjector(upstreamInjector, settingsProvider, burgerTrackerProvider);
  }
}
