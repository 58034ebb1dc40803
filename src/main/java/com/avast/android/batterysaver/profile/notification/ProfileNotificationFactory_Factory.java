/*
 * Dagger factory for ProfileNotificationFactory. Each get() takes a fresh Context and
 * BatteryNotifier from their providers and calls the constructor. It then passes the new object
 * through the members injector, which fills the fields inherited from the base class, before
 * returning it. Nothing is cached here.
 */
package com.avast.android.batterysaver.profile.notification;

import android.content.Context;

import com.avast.android.batterysaver.battery.BatteryNotifier;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileNotificationFactory_Factory implements Factory<ProfileNotificationFactory> {
  private final MembersInjector<ProfileNotificationFactory> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<BatteryNotifier> batteryNotifierProvider;

  public ProfileNotificationFactory_Factory(MembersInjector<ProfileNotificationFactory> membersInjector,
      Provider<Context> contextProvider, Provider<BatteryNotifier> batteryNotifierProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert batteryNotifierProvider != null;
    this.batteryNotifierProvider = batteryNotifierProvider;
  }

  @Override
  public ProfileNotificationFactory get() {
    // The constructor runs before member injection, so the constructor cannot rely on the injected
    // base class fields.
    return MembersInjectors.injectMembers(membersInjector,
        new ProfileNotificationFactory(contextProvider.get(), batteryNotifierProvider.get()));
  }

  public static Factory<ProfileNotificationFactory> create(MembersInjector<ProfileNotificationFactory> membersInjector,
      Provider<Context> contextProvider, Provider<BatteryNotifier> batteryNotifierProvider) {
    return new ProfileNotificationFactory_Factory(membersInjector, contextProvider, batteryNotifierProvider);
  }
}
