package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.ValueLookup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValueLookupFactory implements Factory<ValueLookup> {
  private final ApplicationModule module;
  private final Provider<FeedConfig> feedConfigProvider;

  public ValueLookupFactory(ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    assert module != null;
    this.module = module;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public ValueLookup get() {
    // provideRemoteConfigValues builds the ValueLookup from the current FeedConfig. A null result
    // throws NullPointerException, so injection never yields null.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigValues(feedConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ValueLookup> create(
      ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    return new ValueLookupFactory(module, feedConfigProvider);
  }
}
