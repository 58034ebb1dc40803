package com.avast.android.feed.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeAdCacheTimeoutFactory implements Factory<Long> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public NativeAdCacheTimeoutFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Long get() {
    // The Context is requested anew on every get() and the module is asked again each time. The
    // Long is not cached here, and a null one throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNativeAdCacheTimeout(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new NativeAdCacheTimeoutFactory(module, contextProvider);
  }
}
