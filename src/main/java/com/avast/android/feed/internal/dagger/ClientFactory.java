package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.FeedConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * Builds the retrofit Client from FeedConfig on each get(). The component scopes it, so
 * FeedApiFactory always receives the same Client.
 */
@SuppressWarnings("all")
public final  class ClientFactory implements Factory<Client>{
  private final FeedApiModule feedApiModule; 
  private final Provider<FeedConfig> feedConfigProvider; 

  public ClientFactory(FeedApiModule feedApiModule, Provider<FeedConfig> feedConfigProvider) {  
    assert feedApiModule != null;
    this.feedApiModule = feedApiModule;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public Client get() {  
    // A null from provideClient throws NullPointerException with this message instead of being
    // handed to FeedApi.
    return Preconditions.checkNotNull(
    feedApiModule.provideClient(feedConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Client> create(FeedApiModule feedApiModule, Provider<FeedConfig> feedConfigProvider) {  
    return new ClientFactory(feedApiModule, feedConfigProvider);
  }
}
