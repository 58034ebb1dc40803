package com.avast.android.batterysaver.receiver;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ScreenReceiver on every get() call.
 */
public final class ScreenReceiver_Factory implements Factory<ScreenReceiver> {
  private final MembersInjector<ScreenReceiver> membersInjector;
  private final Provider<Bus> busProvider;

  public ScreenReceiver_Factory(MembersInjector<ScreenReceiver> membersInjector, Provider<Bus> busProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ScreenReceiver get() {  
    // The Bus is passed through the constructor; the other members are injected only afterwards,
    // so the constructor cannot use them yet.
    ScreenReceiver instance = new ScreenReceiver(busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScreenReceiver> create(MembersInjector<ScreenReceiver> membersInjector, Provider<Bus> busProvider) {  
    return new ScreenReceiver_Factory(membersInjector, busProvider);
  }
}
