/*
 * Dagger factory that produces the Feed by passing a FeedInitializer from its provider to
 * FeedModule.provideFeed; it keeps no Feed of its own between calls.
 */
package com.avast.android.batterysaver.feed;

import com.avast.android.feed.Feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_FeedFactory implements Factory<Feed> {
  private final FeedModule module;
  private final Provider<FeedInitializer> feedInitializerProvider;

  public FeedModule_FeedFactory(FeedModule module,
      Provider<FeedInitializer> feedInitializerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert feedInitializerProvider != null;
    this.feedInitializerProvider = feedInitializerProvider;
  }

  @Override
  public Feed get() {  
    // Each call takes a fresh FeedInitializer from its provider. A null from provideFeed is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFeed(feedInitializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Feed> create(FeedModule module,
      Provider<FeedInitializer> feedInitializerProvider) {
    // Equivalent to calling the constructor directly.
    return new FeedModule_FeedFactory(module, feedInitializerProvider);
  }
}
