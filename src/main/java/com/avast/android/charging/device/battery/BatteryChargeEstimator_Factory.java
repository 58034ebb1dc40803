package com.avast.android.charging.device.battery;

import android.content.Context;

import com.avast.android.charging.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each get() builds a new estimator, and the estimator registers itself on the bus in its
 * constructor. Every call therefore adds another subscriber, and all three providers are read on
 * each call.
 */
public final class BatteryChargeEstimator_Factory implements Factory<BatteryChargeEstimator> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<Settings> settingsProvider;

  public BatteryChargeEstimator_Factory(Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<Settings> settingsProvider) {  
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BatteryChargeEstimator get() {  
    return new BatteryChargeEstimator(contextProvider.get(), busProvider.get(), settingsProvider.get());
  }

  public static Factory<BatteryChargeEstimator> create(Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<Settings> settingsProvider) {  
    return new BatteryChargeEstimator_Factory(contextProvider, busProvider, settingsProvider);
  }
}
