package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.internal.loaders.FeedCache;
import com.avast.android.feed.internal.loaders.FileFeedCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoaderModuleCardLoaderFactory implements Factory<FeedCache> {
  private final LoaderModule module;
  private final Provider<FileFeedCache> loaderDataProvider;

  @Override public FeedCache get() {
    return createCardLoader();
  }


  public LoaderModuleCardLoaderFactory(
      LoaderModule module, Provider<FileFeedCache> loaderDataProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null argument fails later, on the
    // first get().
    assert module != null;
    this.module = module;
    assert loaderDataProvider != null;
    this.loaderDataProvider = loaderDataProvider;
  }

  public FeedCache createCardLoader() {
    // Calls the module on every get(); this factory caches nothing. A null result throws instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.provideFeedCache(loaderDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedCache> create(
      LoaderModule module, Provider<FileFeedCache> loaderDataProvider) {
    return new LoaderModuleCardLoaderFactory(module, loaderDataProvider);
  }
}
