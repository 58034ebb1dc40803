package com.avast.android.feed.internal;

import com.avast.android.feed.nativead.NativeAdCacheCommandHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeAdCacheReceiverMembersInjector implements MembersInjector<NativeAdCacheReceiver> {
  private final Provider<NativeAdCacheCommandHandler> pluginProvider;

  public NativeAdCacheReceiverMembersInjector(
      Provider<NativeAdCacheCommandHandler> pluginProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert pluginProvider != null;
    this.pluginProvider = pluginProvider;
  }

  public static MembersInjector<NativeAdCacheReceiver> create(
      Provider<NativeAdCacheCommandHandler> pluginProvider) {
    return new NativeAdCacheReceiverMembersInjector(pluginProvider);
  }

  @Override
  public void injectMembers(NativeAdCacheReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection. Whether the same instance comes back depends on the
    // provider's scope.
    instance.mDumpCachePlugin = pluginProvider.get();
  }
}
