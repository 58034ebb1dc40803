package com.avast.android.batterysaver.service.notification;

import com.avast.android.batterysaver.notification.BaseNotificationFactoryMembersInjector;
import com.avast.android.batterysaver.settings.DevSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the DevSettings member declared by the base factory, which the constructor does not take.
 */
@SuppressWarnings("all")
public final class NotificationMembersInjector
    implements MembersInjector<PermanentNotificationFactory> {
  private final Provider<DevSettings> settingsProvider;

  public NotificationMembersInjector(Provider<DevSettings> settingsProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<PermanentNotificationFactory> create(Provider<DevSettings> settingsProvider) {
      return new NotificationMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(PermanentNotificationFactory instance) {
    // A null instance fails here at once instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNotificationFactoryMembersInjector.injectDevSettings(instance, settingsProvider);  }
}
