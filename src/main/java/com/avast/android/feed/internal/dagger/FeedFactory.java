package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.Feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedFactory implements Factory<Feed> {
  private final ApplicationModule module;

  public FeedFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Feed get() {
    // A null Feed throws NullPointerException with this message. Nothing is cached, so each get()
    // calls provideFeed again.
    return Preconditions.checkNotNull(
        module.provideFeed(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Feed> create(ApplicationModule module) {
    return new FeedFactory(module);
  }
}
