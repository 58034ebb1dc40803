package com.avast.android.feed.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeAdNetworkTimeoutFactory implements Factory<Long> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  /**
   * Both asserts run only with assertions enabled. Otherwise a null module or contextProvider is
   * stored and fails with NullPointerException at get().
   */
  public NativeAdNetworkTimeoutFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Long get() {
    return Preconditions.checkNotNull(
        module.provideNativeAdNetworkTimeout(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new NativeAdNetworkTimeoutFactory(module, contextProvider);
  }
}
