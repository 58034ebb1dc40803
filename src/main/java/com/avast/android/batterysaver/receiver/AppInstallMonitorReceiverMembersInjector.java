package com.avast.android.batterysaver.receiver;

import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInstallMonitorReceiverMembersInjector implements MembersInjector<AppInstallMonitorReceiver> {
  private final Provider<EventBus> busProvider;

  public AppInstallMonitorReceiverMembersInjector(Provider<EventBus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AppInstallMonitorReceiver> create(Provider<EventBus> busProvider) {
      return new AppInstallMonitorReceiverMembersInjector(busProvider);
  }

  @Override
  public void injectMembers(AppInstallMonitorReceiver instance) {
    // Fails fast with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-visible mBus field directly, so that field must not become private.
    instance.mBus = this.busProvider.get();
  }
}
