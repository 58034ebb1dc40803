package com.avast.android.batterysaver.promo;

import android.content.BroadcastReceiver;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills PackageActionReceiver's fields.
 */
public final class PackageActionReceiver_MembersInjector implements MembersInjector<PackageActionReceiver> {
  private final MembersInjector<BroadcastReceiver> superMembersInjector;
  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(PackageActionReceiver instance) {
    injectFields(instance);
  }

  public PackageActionReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> superMembersInjector,
      Provider<Bus> busProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public void injectFields(PackageActionReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then mBus is taken from its provider on every call.
    superMembersInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
  }

  public static MembersInjector<PackageActionReceiver> create(
      MembersInjector<BroadcastReceiver> superMembersInjector,
      Provider<Bus> busProvider) {
    return new PackageActionReceiver_MembersInjector(superMembersInjector, busProvider);
  }
}
