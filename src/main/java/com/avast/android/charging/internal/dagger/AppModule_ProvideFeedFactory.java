package com.avast.android.charging.internal.dagger;

import com.avast.android.feed.Feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module's Feed binding; a null instance is rejected by the check in get().
 */
public final class AppModule_ProvideFeedFactory implements Factory<Feed> {
  private final AppModule module;

  public AppModule_ProvideFeedFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Feed get() {
    return Preconditions.checkNotNull(
        module.provideFeed(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Feed> create(AppModule module) {
    return new AppModule_ProvideFeedFactory(module);
  }
}
