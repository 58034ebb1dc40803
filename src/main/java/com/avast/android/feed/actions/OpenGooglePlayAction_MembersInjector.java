package com.avast.android.feed.actions;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for OpenGooglePlayAction. Each injection calls get() afresh on both
 * providers.
 */
public final class OpenGooglePlayAction_MembersInjector
    implements MembersInjector<OpenGooglePlayAction> {
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<PartnerIdComponentHolder> partnerIdComponentHolderProvider;

  public OpenGooglePlayAction_MembersInjector(
      Provider<FeedConfig> feedConfigProvider,
      Provider<PartnerIdComponentHolder> partnerIdComponentHolderProvider) {
    // Assertions run only with -ea. Otherwise a null provider shows up as a NullPointerException
    // during injection.
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert partnerIdComponentHolderProvider != null;
    this.partnerIdComponentHolderProvider = partnerIdComponentHolderProvider;
  }

  public static MembersInjector<OpenGooglePlayAction> create(
      Provider<FeedConfig> feedConfigProvider,
      Provider<PartnerIdComponentHolder> partnerIdComponentHolderProvider) {
    return new OpenGooglePlayAction_MembersInjector(
        feedConfigProvider, partnerIdComponentHolderProvider);
  }

  @Override
  public void injectMembers(OpenGooglePlayAction instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFeedConfig = feedConfigProvider.get();
    instance.mPartnerIdComponentHolder = partnerIdComponentHolderProvider.get();
  }

  /**
   * Static helpers each set one field from one provider.
   */
  public static void injectMFeedConfig(
      OpenGooglePlayAction instance, Provider<FeedConfig> feedConfigProvider) {
    instance.mFeedConfig = feedConfigProvider.get();
  }

  public static void injectMPartnerIdComponentHolder(
      OpenGooglePlayAction instance,
      Provider<PartnerIdComponentHolder> partnerIdComponentHolderProvider) {
    instance.mPartnerIdComponentHolder = partnerIdComponentHolderProvider.get();
  }
}
