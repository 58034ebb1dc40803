package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds IgnoreBluetooth with its no-argument constructor, then fills its injected fields on each
 * call.
 */
public final class IgnoreBluetooth_Factory implements Factory<IgnoreBluetooth> {
  private final MembersInjector<IgnoreBluetooth> membersInjector;

  public IgnoreBluetooth_Factory(MembersInjector<IgnoreBluetooth> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IgnoreBluetooth get() {  
    // Injected fields are unset during the constructor.
    IgnoreBluetooth bluetooth = new IgnoreBluetooth();
    membersInjector.injectMembers(bluetooth);
    return bluetooth;
  }

  public static Factory<IgnoreBluetooth> create(MembersInjector<IgnoreBluetooth> membersInjector) {    
    return new IgnoreBluetooth_Factory(membersInjector);
  }
}
