package com.avast.android.feed.internal.dagger;

import android.content.Context;

import com.avast.android.feed.internal.loaders.FileFeedCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoaderModuleLoaderDataFactory implements Factory<FileFeedCache> {
  private final LoaderModule module;
  private final Provider<Context> contextProvider;

  @Override public FileFeedCache get() {
    return createLoaderDataStore();
  }


  public LoaderModuleLoaderDataFactory(LoaderModule module, Provider<Context> contextProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null argument fails later, on the
    // first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public FileFeedCache createLoaderDataStore() {
    // Calls the module on every get(), creating a new FileFeedCache each time. A null result
    // throws instead of being injected.
    return Preconditions.checkNotNull(
        module.provideFileFeedCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileFeedCache> create(
      LoaderModule module, Provider<Context> contextProvider) {
    return new LoaderModuleLoaderDataFactory(module, contextProvider);
  }
}
