package com.avast.android.batterysaver.scanner.drainers;

import com.avast.android.batterysaver.notification.BaseNotificationFactoryMembersInjector;
import com.avast.android.batterysaver.settings.DevSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the developer settings inherited from the base factory after construction. It delegates
 * to the base class's injector, so those fields are set in one place.
 */
public final class DrainingNotificationFactoryMembersInjector implements MembersInjector {
  private final Provider<DevSettings> settingsProvider;

  @Override
  public void injectMembers(Object instance) {
    injectSettings((DrainingNotificationFactory) instance);
  }

  public DrainingNotificationFactoryMembersInjector(Provider<DevSettings> settingsProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DrainingNotificationFactory> create(Provider<DevSettings> settingsProvider) {  
    return new DrainingNotificationFactoryMembersInjector(settingsProvider);
  }

  public void injectSettings(DrainingNotificationFactory instance) {
    // Rejects null before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNotificationFactoryMembersInjector.injectDevSettings(instance, settingsProvider);
  }
}
