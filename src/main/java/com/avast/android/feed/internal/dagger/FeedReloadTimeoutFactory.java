package com.avast.android.feed.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedReloadTimeoutFactory implements Factory<Long> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public FeedReloadTimeoutFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Long get() {
    // No range or unit check happens here. Any non-null Long from provideFeedReloadTimeout is
    // passed on, including zero or a negative value.
    return Preconditions.checkNotNull(
        module.provideFeedReloadTimeout(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new FeedReloadTimeoutFactory(module, contextProvider);
  }
}
