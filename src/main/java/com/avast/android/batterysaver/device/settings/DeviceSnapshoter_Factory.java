package com.avast.android.batterysaver.device.settings;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class DeviceSnapshoter_Factory implements Factory<DeviceSnapshoter> {
  private final MembersInjector<DeviceSnapshoter> membersInjector;
  private final Provider<Context> contextProvider;



  public DeviceSnapshoter_Factory(MembersInjector<DeviceSnapshoter> membersInjector, Provider<Context> contextProvider) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;  }
  
  @Override
  public DeviceSnapshoter get() {    return newInstance();  }

  /**
   * Each call builds a new snapshoter from the current Context. The members injector then runs on
   * it, after the constructor has already injected the fields itself.
   */
  public DeviceSnapshoter newInstance() {
    DeviceSnapshoter instance =
        new DeviceSnapshoter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  }

  public static Factory<DeviceSnapshoter> create(MembersInjector<DeviceSnapshoter> membersInjector, Provider<Context> contextProvider) {      return new DeviceSnapshoter_Factory(membersInjector, contextProvider);
  }
}
