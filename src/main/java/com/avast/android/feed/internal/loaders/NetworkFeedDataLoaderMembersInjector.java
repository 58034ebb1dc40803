package com.avast.android.feed.internal.loaders;

import android.content.Context;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;
import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolder;
import com.avast.android.feed.internal.server.FeedApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five injected fields of NetworkFeedDataLoader. It writes package-private fields, so it
 * must stay in the same package.
 */
public final class NetworkFeedDataLoaderMembersInjector implements MembersInjector<NetworkFeedDataLoader> {
  private final Provider<Context> contextProvider;
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<PartnerIdComponentHolder> partnerIdComponentHolderProvider;
  private final Provider<ParamsComponentProvider> paramsComponentHolderProvider;
  private final Provider<FeedApi> feedApiProvider;

  public NetworkFeedDataLoaderMembersInjector(
      Provider<Context> contextProvider,
      Provider<FeedConfig> feedConfigProvider,
      Provider<PartnerIdComponentHolder> partnerIdComponentHolderProvider,
      Provider<ParamsComponentProvider> paramsComponentHolderProvider,
      Provider<FeedApi> feedApiProvider) {  
    // These checks only run with assertions enabled, so a null provider would otherwise fail
    // later, in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert partnerIdComponentHolderProvider != null;
    this.partnerIdComponentHolderProvider = partnerIdComponentHolderProvider;
    assert paramsComponentHolderProvider != null;
    this.paramsComponentHolderProvider = paramsComponentHolderProvider;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
  }

  public static MembersInjector<NetworkFeedDataLoader> create(
      Provider<Context> contextProvider,
      Provider<FeedConfig> feedConfigProvider,
      Provider<PartnerIdComponentHolder> partnerIdComponentHolderProvider,
      Provider<ParamsComponentProvider> paramsComponentHolderProvider,
      Provider<FeedApi> feedApiProvider) {  
    return new NetworkFeedDataLoaderMembersInjector(contextProvider, feedConfigProvider, partnerIdComponentHolderProvider, paramsComponentHolderProvider, feedApiProvider);
  }

  @Override
  public void injectMembers(NetworkFeedDataLoader instance) {
    // A null instance is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in this order.
    instance.mContext = contextProvider.get();
    instance.mFeedConfig = feedConfigProvider.get();
    instance.mPartnerIdComponentHolder = partnerIdComponentHolderProvider.get();
    instance.mParamsComponentHolder = paramsComponentHolderProvider.get();
    instance.mFeedApi = feedApiProvider.get();
  }
}
