/*
 * Supplies AdcSender through injection. The factory keeps one provider per constructor argument;
 * on each get() it pulls one value from each provider and builds a new sender. It stores no sender
 * of its own.
 */
package com.avast.android.adc.api;

import com.avast.android.adc.AdcConfig;
import com.avast.android.adc.device.DeviceInfo;
import com.avast.android.adc.sched.AdcScheduler;
import com.avast.android.batterysaver.core.AdcStateStore;
import com.avast.android.batterysaver.core.AdcValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdcSenderFactory implements Factory<AdcSender> {
  private final Provider<AdcConfig> configProvider;
  private final Provider<AdcApi> apiProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<AdcStateStore> stateStoreProvider;
  private final Provider<AdcApiHolder> apiHolderProvider;
  private final Provider<AdcValueStore> valueStoreProvider;
  private final Provider<AdcScheduler> schedulerProvider;

  public AdcSenderFactory(Provider<AdcConfig> configProvider, Provider<AdcApi> apiProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<AdcStateStore> stateStoreProvider,
      Provider<AdcApiHolder> apiHolderProvider, Provider<AdcValueStore> valueStoreProvider,
      Provider<AdcScheduler> schedulerProvider) {
    // Null checks take effect only with Java assertions enabled; without them, a null provider
    // fails with a NullPointerException when get() is called.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert stateStoreProvider != null;
    this.stateStoreProvider = stateStoreProvider;
    assert apiHolderProvider != null;
    this.apiHolderProvider = apiHolderProvider;
    assert valueStoreProvider != null;
    this.valueStoreProvider = valueStoreProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AdcSender get() {
    // Arguments follow AdcSender's constructor order. The seven types all differ, so a reordered
    // constructor fails to compile here instead of wiring the wrong object.
    return new AdcSender(configProvider.get(), apiProvider.get(), deviceInfoProvider.get(),
        stateStoreProvider.get(), apiHolderProvider.get(), valueStoreProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the providers in the same
   * order.
   */
  public static Factory<AdcSender> create(Provider<AdcConfig> configProvider,
      Provider<AdcApi> apiProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<AdcStateStore> stateStoreProvider, Provider<AdcApiHolder> apiHolderProvider,
      Provider<AdcValueStore> valueStoreProvider, Provider<AdcScheduler> schedulerProvider) {
    return new AdcSenderFactory(configProvider, apiProvider, deviceInfoProvider, stateStoreProvider,
        apiHolderProvider, valueStoreProvider, schedulerProvider);
  }
}
