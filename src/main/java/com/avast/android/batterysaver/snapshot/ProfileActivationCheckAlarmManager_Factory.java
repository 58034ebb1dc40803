package com.avast.android.batterysaver.snapshot;

import android.content.Context;

import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new alarm manager on each get(). Singleton scoping comes from the
 * component.
 */
public final class ProfileActivationCheckAlarmManager_Factory
    implements Factory<ProfileActivationCheckAlarmManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings2> settingsProvider;

  public ProfileActivationCheckAlarmManager_Factory(
      Provider<Context> contextProvider, Provider<Settings2> settingsProvider) {
    // Asserts are checked only with JVM assertions on.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProfileActivationCheckAlarmManager get() {
    return new ProfileActivationCheckAlarmManager(
        contextProvider.get(),
        settingsProvider.get());
  }

  /**
   * Static entry point used by the component to get this factory.
   */
  public static Factory<ProfileActivationCheckAlarmManager> create(
      Provider<Context> contextProvider, Provider<Settings2> settingsProvider) {
    return new ProfileActivationCheckAlarmManager_Factory(contextProvider, settingsProvider);
  }
}
