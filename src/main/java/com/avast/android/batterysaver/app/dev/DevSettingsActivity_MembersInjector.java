package com.avast.android.batterysaver.app.dev;

import android.app.Activity;

import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.subscriber.BusLogger;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the Settings, Bus and BusLogger fields before onCreate uses them. The Activity supertype
 * injector runs first.
 */
public final class DevSettingsActivity_MembersInjector implements MembersInjector<DevSettingsActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<Settings> mSettingsProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<BusLogger> mBusLoggerProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled.
   */
  public DevSettingsActivity_MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<Settings> mSettingsProvider, Provider<Bus> mBusProvider, Provider<BusLogger> mBusLoggerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mBusLoggerProvider != null;
    this.mBusLoggerProvider = mBusLoggerProvider;
  }

  @Override
  public void injectMembers(DevSettingsActivity instance) {
    // A null instance fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call gets from the provider anew; sharing depends on the provider's scope.
    instance.mSettings = mSettingsProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mBusLogger = mBusLoggerProvider.get();
  }

  public static MembersInjector<DevSettingsActivity> create(MembersInjector<Activity> supertypeInjector, Provider<Settings> mSettingsProvider, Provider<Bus> mBusProvider, Provider<BusLogger> mBusLoggerProvider) {  
      return new DevSettingsActivity_MembersInjector(supertypeInjector, mSettingsProvider, mBusProvider, mBusLoggerProvider);
  }
}
