package com.avast.android.batterysaver.settings;

import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.EventBus;

/**
 * Builds a new SharedPreferencesSettings from the two providers on every get(). This factory holds
 * no instance itself.
 */
public final class SharedPreferencesSettingsFactory implements dagger.internal.Factory<SharedPreferencesSettings> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  public SharedPreferencesSettingsFactory(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<EventBus> eventBusProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, in get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public SharedPreferencesSettings get() {  
    return new SharedPreferencesSettings(preferencesProvider.get(), eventBusProvider.get());
  }

  public static dagger.internal.Factory<SharedPreferencesSettings> create(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<EventBus> eventBusProvider) {  
    return new SharedPreferencesSettingsFactory(preferencesProvider, eventBusProvider);
  }
}
