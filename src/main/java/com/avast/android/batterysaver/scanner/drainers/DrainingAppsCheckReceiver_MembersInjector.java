package com.avast.android.batterysaver.scanner.drainers;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrainingAppsCheckReceiver_MembersInjector
    implements MembersInjector<DrainingAppsCheckReceiver> {
  private final MembersInjector<BroadcastReceiver> superMembersInjector;
  private final Provider<DrainingAppsManager> drainingAppsManagerProvider;

  public DrainingAppsCheckReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> superMembersInjector,
      Provider<DrainingAppsManager> drainingAppsManagerProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert drainingAppsManagerProvider != null;
    this.drainingAppsManagerProvider = drainingAppsManagerProvider;
  }

  @Override
  public void injectMembers(DrainingAppsCheckReceiver instance) {
    // Fails at once on null rather than skipping injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's own field.
    superMembersInjector.injectMembers(instance);
    instance.mDrainingAppsManager = drainingAppsManagerProvider.get();
  }

  public static MembersInjector<DrainingAppsCheckReceiver> create(
      MembersInjector<BroadcastReceiver> superMembersInjector,
      Provider<DrainingAppsManager> drainingAppsManagerProvider) {
    return new DrainingAppsCheckReceiver_MembersInjector(
        superMembersInjector, drainingAppsManagerProvider);
  }
}
