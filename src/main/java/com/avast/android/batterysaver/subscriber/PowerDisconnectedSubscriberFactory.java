package com.avast.android.batterysaver.subscriber;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerDisconnectedSubscriberFactory implements Factory<PowerDisconnectedSubscriber> {
  private final Provider<BatteryStatsSettings> settingsProvider;

  public PowerDisconnectedSubscriberFactory(Provider<BatteryStatsSettings> settingsProvider) {  
    // Runs only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PowerDisconnectedSubscriber get() {  
    return new PowerDisconnectedSubscriber(settingsProvider.get());
  }

  public static Factory<PowerDisconnectedSubscriber> create(Provider<BatteryStatsSettings> settingsProvider) {  
    return new PowerDisconnectedSubscriberFactory(settingsProvider);
  }
}
