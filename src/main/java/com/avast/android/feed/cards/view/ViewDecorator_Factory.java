package com.avast.android.feed.cards.view;

import android.content.Context;

import com.avast.android.feed.FeedConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ViewDecorator on every get(), reading both providers at that
 * moment.
 */
public final class ViewDecorator_Factory implements Factory<ViewDecorator> {
  private final Provider<Context> contextProvider;
  private final Provider<FeedConfig> feedConfigProvider;

  public ViewDecorator_Factory(Provider<Context> contextProvider, Provider<FeedConfig> feedConfigProvider) {
    // Null providers are rejected only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public ViewDecorator get() {
    return new ViewDecorator(contextProvider.get(), feedConfigProvider.get());
  }

  public static Factory<ViewDecorator> create(Provider<Context> contextProvider, Provider<FeedConfig> feedConfigProvider) {
    return new ViewDecorator_Factory(contextProvider, feedConfigProvider);
  }
}
