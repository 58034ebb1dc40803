package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.internal.server.FeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * Creates a FeedApi from the module on every get(). The component wraps it in DoubleCheck, so
 * provideFeedApi runs once per component.
 */
@SuppressWarnings("all")
public final  class FeedApiFactory implements Factory<FeedApi>{
  private final FeedApiModule feedApiModule; 
  private final Provider<Client> clientProvider; 
  private final Provider<FeedConfig> feedConfigProvider; 

  /**
   * These asserts only fire when assertions are enabled; otherwise a null argument surfaces later
   * as a failure inside get().
   */
  public FeedApiFactory(FeedApiModule feedApiModule, Provider<Client> clientProvider, Provider<FeedConfig> feedConfigProvider) {  
    assert feedApiModule != null;
    this.feedApiModule = feedApiModule;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public FeedApi get() {  
    // Both providers are resolved before the module call. A null result throws
    // NullPointerException with the message below rather than reaching any injected field.
    return Preconditions.checkNotNull(
    feedApiModule.provideFeedApi(clientProvider.get(), feedConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedApi> create(FeedApiModule feedApiModule, Provider<Client> clientProvider, Provider<FeedConfig> feedConfigProvider) {  
    return new FeedApiFactory(feedApiModule, clientProvider, feedConfigProvider);
  }
}
