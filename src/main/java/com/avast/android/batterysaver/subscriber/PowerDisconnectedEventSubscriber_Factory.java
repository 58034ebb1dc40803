package com.avast.android.batterysaver.subscriber;

import com.avast.android.batterysaver.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reads the Settings provider on each call, so get() and newInstance() both build a new
 * subscriber.
 */
public final class PowerDisconnectedEventSubscriber_Factory implements Factory<PowerDisconnectedEventSubscriber> {
  private final Provider<Settings> settingsProvider;

  @SuppressWarnings("unchecked")
  @Override
  public PowerDisconnectedEventSubscriber get() {
    return new PowerDisconnectedEventSubscriber(settingsProvider.get());  }

  public PowerDisconnectedEventSubscriber_Factory(Provider<Settings> settingsProvider) {
      // Only enforced when assertions are enabled; otherwise a null provider fails at the first
      // get().
      assert settingsProvider != null;
      this.settingsProvider = settingsProvider;
  }

  public PowerDisconnectedEventSubscriber newInstance() {
    return new PowerDisconnectedEventSubscriber(settingsProvider.get());  }

  public static Factory<PowerDisconnectedEventSubscriber> create(Provider<Settings> settingsProvider) {
    return new PowerDisconnectedEventSubscriber_Factory(settingsProvider);
  }
}
