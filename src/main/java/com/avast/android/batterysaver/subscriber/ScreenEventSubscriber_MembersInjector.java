package com.avast.android.batterysaver.subscriber;

import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenEventSubscriber_MembersInjector implements MembersInjector<ScreenEventSubscriber> {
  private final Provider<Gps> gpsProvider;
  private final Provider<Bluetooth> bluetoothProvider;

  @Override
  public void injectMembers(ScreenEventSubscriber instance) {
    // Fails fast with a message rather than a bare dereference of a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so mGps and mBluetooth must stay non-private and visible to this package.
    instance.mGps = gpsProvider.get();
    instance.mBluetooth = bluetoothProvider.get();
  }

  public ScreenEventSubscriber_MembersInjector(Provider<Gps> gpsProvider, Provider<Bluetooth> bluetoothProvider) {
      assert gpsProvider != null;
      this.gpsProvider = gpsProvider;
      assert bluetoothProvider != null;
      this.bluetoothProvider = bluetoothProvider;
  }

  /**
   * Identical to injectMembers; each call pulls fresh values from both providers.
   */
  public void injectFields(ScreenEventSubscriber instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGps = gpsProvider.get();
    instance.mBluetooth = bluetoothProvider.get();
  }

  public static MembersInjector<ScreenEventSubscriber> create(Provider<Gps> gpsProvider, Provider<Bluetooth> bluetoothProvider) {
    return new ScreenEventSubscriber_MembersInjector(gpsProvider, bluetoothProvider);
  }
}
