package com.avast.android.feed.internal.dagger;

import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.feed.FeedConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * FeedConfig comes through a provider, so the config is resolved at each get() rather than once at
 * construction. A null CustomParametersHolder throws NullPointerException.
 */
public final class ConfigHelperFactory implements Factory<CustomParametersHolder> {
  private final ApplicationModule module;
  private final Provider<FeedConfig> feedConfigProvider;

  public ConfigHelperFactory(ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    assert module != null;
    this.module = module;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public CustomParametersHolder get() {
    return Preconditions.checkNotNull(
        module.provideCustomParametersHolder(feedConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomParametersHolder> create(
      ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
    return new ConfigHelperFactory(module, feedConfigProvider);
  }
}
