package com.avast.android.batterysaver.feed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that asks FeedModule for the OkHttpClient, passing the Context from
 * contextProvider.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final FeedModule feedModule;

  private final Provider<Context> contextProvider;

  /**
   * Nothing is cached here, so every get() calls the module again.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClientFactory(FeedModule feedModule, Provider<Context> contextProvider) {
    assert feedModule != null;
    this.feedModule = feedModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public OkHttpClient provideOkHttpClient() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        feedModule.provideOkHttpClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(FeedModule feedModule, Provider<Context> contextProvider) {
    return new OkHttpClientFactory(feedModule, contextProvider);
  }
}
