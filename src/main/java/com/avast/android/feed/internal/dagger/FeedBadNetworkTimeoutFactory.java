package com.avast.android.feed.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a boxed Long from the module using the current Context. A null Long throws
 * NullPointerException here, so an injected value is never null.
 */
public final class FeedBadNetworkTimeoutFactory implements Factory<Long> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public FeedBadNetworkTimeoutFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Long get() {
    return Preconditions.checkNotNull(
        module.provideFeedBadNetworkTimeout(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new FeedBadNetworkTimeoutFactory(module, contextProvider);
  }
}
