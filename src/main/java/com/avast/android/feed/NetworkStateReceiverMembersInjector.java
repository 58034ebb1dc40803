package com.avast.android.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NetworkStateReceiverMembersInjector implements MembersInjector<NetworkStateReceiver> {
  private final Provider<EventBus> busProvider;

  public NetworkStateReceiverMembersInjector(Provider<EventBus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<NetworkStateReceiver> create(Provider<EventBus> busProvider) {
    return new NetworkStateReceiverMembersInjector(busProvider);
  }

  @Override
  public void injectMembers(NetworkStateReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets mBus on the receiver from the provider.
    instance.mBus = busProvider.get();
  }
}
