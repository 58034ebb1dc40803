package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.CardData;
import com.avast.android.feed.FeedConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDataFactory implements Factory<CardData> {
  private final ApplicationModule module;
  private final Provider<FeedConfig> feedConfigProvider;

  public CardDataFactory(ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    assert module != null;
    this.module = module;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public CardData get() {
    // It can be null
    return module.provideToolkitValues(feedConfigProvider.get());
  }

  public static Factory<CardData> create(
      ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    return new CardDataFactory(module, feedConfigProvider);
  }
}
