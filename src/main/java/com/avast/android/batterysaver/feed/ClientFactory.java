package com.avast.android.batterysaver.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.client.Client;

/**
 * Dagger factory for the retrofit Client. It does no caching, so each get() calls FeedModule
 * again.
 */
public final class ClientFactory implements Factory<Client> {
  private final FeedModule feedModule;

  @Override
  public Client get() {
    return provideClient();
  }

  public ClientFactory(FeedModule feedModule) {
    assert feedModule != null;
    this.feedModule = feedModule;
  }

  public Client provideClient() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        feedModule.provideRetrofitClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Client> create(FeedModule feedModule) {
    return new ClientFactory(feedModule);
  }
}
