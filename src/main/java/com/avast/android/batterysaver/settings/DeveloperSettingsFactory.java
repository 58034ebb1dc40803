package com.avast.android.batterysaver.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeveloperSettingsImpl on every get(), taking a value from each provider. The
 * factory itself caches nothing.
 */
public final class DeveloperSettingsFactory implements Factory<DeveloperSettingsImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  public DeveloperSettingsFactory(
        Provider<Context> contextProvider,
        Provider<SharedPreferences> preferencesProvider,
        Provider<EventBus> eventBusProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DeveloperSettingsImpl get() {  
    return new DeveloperSettingsImpl(
        contextProvider.get(), preferencesProvider.get(), eventBusProvider.get());
  }

  public static Factory<DeveloperSettingsImpl> newInstance(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<EventBus> eventBusProvider) {  
    return new DeveloperSettingsFactory(contextProvider, preferencesProvider, eventBusProvider);
  }
}
