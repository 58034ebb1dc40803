package com.avast.android.batterysaver.connectivity;

import android.app.IntentService;

import com.avast.android.batterysaver.util.PackageUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NetworkTrafficService fields after the IntentService superclass members.
 */
public final class NetworkTrafficService_MembersInjector implements MembersInjector<NetworkTrafficService> {
  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(NetworkTrafficService instance) {
    inject(instance);
  }

  private final MembersInjector<IntentService> superMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<PackageUtil> packageUtilProvider;

  public NetworkTrafficService_MembersInjector(MembersInjector<IntentService> superMembersInjector,
      Provider<Bus> busProvider,
      Provider<PackageUtil> packageUtilProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
  }

  public void inject(NetworkTrafficService instance) {
    // Fails at once with a clear message instead of later on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members first, then mBus and mPackageUtil. Those fields must not be private,
    // since they are assigned from this class.
    superMembersInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
    instance.mPackageUtil = packageUtilProvider.get();
  }

  public static MembersInjector<NetworkTrafficService> create(MembersInjector<IntentService> superMembersInjector,
      Provider<Bus> busProvider,
      Provider<PackageUtil> packageUtilProvider) {
    return new NetworkTrafficService_MembersInjector(superMembersInjector, busProvider, packageUtilProvider);
  }
}
