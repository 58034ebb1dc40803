package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrainingAppsCheckScheduler_Factory
    implements Factory<DrainingAppsCheckScheduler> {
  private final Provider<Context> contextProvider;
  private final Provider<Settings> settingsProvider;

  public DrainingAppsCheckScheduler_Factory(
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DrainingAppsCheckScheduler get() {
    // Builds a new scheduler per call. There is no caching here, though the class is marked
    // @Singleton.
    return new DrainingAppsCheckScheduler(
        contextProvider.get(), settingsProvider.get());
  }

  public static Factory<DrainingAppsCheckScheduler> create(
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    return new DrainingAppsCheckScheduler_Factory(contextProvider, settingsProvider);
  }
}
