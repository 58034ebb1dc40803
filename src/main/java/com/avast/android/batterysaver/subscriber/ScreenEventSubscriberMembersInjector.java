package com.avast.android.batterysaver.subscriber;

import com.avast.android.batterysaver.core.BluetoothController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the field-injected mBluetooth. The field is package-private so this injector in the same
 * package can assign it.
 */
public final class ScreenEventSubscriberMembersInjector implements MembersInjector<ScreenEventSubscriber> {
  private final Provider<BluetoothController> bluetoothProvider;

  public ScreenEventSubscriberMembersInjector(Provider<BluetoothController> bluetoothProvider) {  
    assert bluetoothProvider != null;
    this.bluetoothProvider = bluetoothProvider;
  }

  @Override
  public void injectMembers(ScreenEventSubscriber instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a controller from the provider on each call. Whether it is shared depends on that
    // provider's scope.
    instance.mBluetooth = bluetoothProvider.get();
  }

  public static MembersInjector<ScreenEventSubscriber> create(Provider<BluetoothController> bluetoothProvider) {  
    return new ScreenEventSubscriberMembersInjector(bluetoothProvider);
  }
}
