package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.FeedController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedControllerFactory implements Factory<FeedController> {
  private final ApplicationModule module;

  public FeedControllerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedController get() {
    // The FeedController comes from provideFeedController. A null result throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideFeedController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedController> create(ApplicationModule module) {
    return new FeedControllerFactory(module);
  }
}
