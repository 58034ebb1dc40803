package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.cards.view.customfont.FontProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FontProviderFactory implements Factory<FontProvider> {
  private final ApplicationModule module;
  private final Provider<FeedConfig> feedConfigProvider;

  public FontProviderFactory(ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    assert module != null;
    this.module = module;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public FontProvider get() {
    // FeedConfig is resolved from its provider before provideFontProvider runs, so a failure there
    // surfaces from this get(). A null FontProvider throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFontProvider(feedConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FontProvider> create(
      ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    return new FontProviderFactory(module, feedConfigProvider);
  }
}
