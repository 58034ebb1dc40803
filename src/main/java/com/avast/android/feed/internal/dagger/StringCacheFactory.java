package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.internal.FeedModelDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FeedModelDeserializer<String> from LoaderModule.provideJsonDeserializer. There is
 * no caching at this level, so each get() asks the module anew.
 */
public final class StringCacheFactory implements Factory<FeedModelDeserializer<String>> {
  private final LoaderModule module;

  public StringCacheFactory(LoaderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedModelDeserializer<String> get() {
    return provideJsonDeserializer();
  }

  public FeedModelDeserializer<String> provideJsonDeserializer() {
    // A null from the module fails at once with NullPointerException.
    return Preconditions.checkNotNull(module.provideJsonDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<FeedModelDeserializer<String>> create(LoaderModule module) {
    return new StringCacheFactory(module);
  }
}
