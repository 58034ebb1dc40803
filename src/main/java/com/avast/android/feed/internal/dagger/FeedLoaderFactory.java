package com.avast.android.feed.internal.dagger;

import android.content.Context;

import com.avast.android.feed.internal.ResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedLoaderFactory implements Factory<ResourceResolver> {
  private final LoaderModule module;
  private final Provider<Context> contextProvider;

  public FeedLoaderFactory(LoaderModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceResolver get() {
    // The Context is fetched from its provider on every get() and then passed to
    // provideResourceResolver. A null ResourceResolver throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideResourceResolver(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceResolver> create(
      LoaderModule module, Provider<Context> contextProvider) {
    return new FeedLoaderFactory(module, contextProvider);
  }
}
