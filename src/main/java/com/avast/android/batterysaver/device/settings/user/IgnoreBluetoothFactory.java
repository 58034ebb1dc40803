package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IgnoreBluetoothFactory implements Factory<IgnoreBluetooth> {
  private final MembersInjector<IgnoreBluetooth> membersInjector;

  public IgnoreBluetoothFactory(MembersInjector<IgnoreBluetooth> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IgnoreBluetooth get() {
    // The no-argument constructor runs first and the publisher is set afterwards, so the
    // constructor must not use it.
    return MembersInjectors.injectMembers(membersInjector, new IgnoreBluetooth());
  }

  public static Factory<IgnoreBluetooth> create(MembersInjector<IgnoreBluetooth> membersInjector) {    return new IgnoreBluetoothFactory(membersInjector);
  }
}
