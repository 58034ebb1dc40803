package com.avast.android.feed.internal.loaders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ResourceLoader on every get call. Nothing is cached, so each caller gets its own
 * last error and listener.
 */
public final class ResourceLoaderFactory implements Factory<ResourceLoader> {
  private final Provider<Context> contextProvider;

  public ResourceLoaderFactory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceLoader get() {  
    return new ResourceLoader(contextProvider.get());
  }

  public static Factory<ResourceLoader> create(Provider<Context> contextProvider) {  
    return new ResourceLoaderFactory(contextProvider);
  }
}
