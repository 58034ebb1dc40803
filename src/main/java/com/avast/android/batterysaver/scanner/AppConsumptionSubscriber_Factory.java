package com.avast.android.batterysaver.scanner;

import android.content.Context;

import com.avast.android.batterysaver.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConsumptionSubscriber_Factory implements Factory<AppConsumptionSubscriber> {
  private final Provider<Context> contextProvider;
  private final Provider<Settings> settingsProvider;

  @Override
  public AppConsumptionSubscriber get() {
    return createInstance();
  }

  public AppConsumptionSubscriber_Factory(Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public AppConsumptionSubscriber createInstance() {
    return new AppConsumptionSubscriber(contextProvider.get(), settingsProvider.get());
  }

  public static Factory<AppConsumptionSubscriber> create(Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    return new AppConsumptionSubscriber_Factory(contextProvider, settingsProvider);
  }
}
