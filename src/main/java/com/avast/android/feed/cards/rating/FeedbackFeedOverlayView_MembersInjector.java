/*
 * Fills the two injected fields of a FeedbackFeedOverlayView from Dagger providers. create only
 * wraps the providers. Each injectMembers call asks both providers again, so every view gets
 * whatever they return at that moment. A null instance is rejected with a NullPointerException
 * before any provider is read.
 */
package com.avast.android.feed.cards.rating;

import android.content.pm.PackageManager;

import com.avast.android.feed.FeedConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFeedOverlayView_MembersInjector implements MembersInjector<FeedbackFeedOverlayView> {
  private final Provider<PackageManager> mPackageManagerProvider;

  private final Provider<FeedConfig> mFeedConfigProvider;

  public FeedbackFeedOverlayView_MembersInjector(
      Provider<PackageManager> mPackageManagerProvider, Provider<FeedConfig> mFeedConfigProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider goes
    // unnoticed until injectMembers calls it.
    assert mPackageManagerProvider != null;
    this.mPackageManagerProvider = mPackageManagerProvider;
    assert mFeedConfigProvider != null;
    this.mFeedConfigProvider = mFeedConfigProvider;
  }

  public static MembersInjector<FeedbackFeedOverlayView> create(
      Provider<PackageManager> mPackageManagerProvider, Provider<FeedConfig> mFeedConfigProvider) {
    return new FeedbackFeedOverlayView_MembersInjector(mPackageManagerProvider, mFeedConfigProvider);
  }

  @Override
  public void injectMembers(FeedbackFeedOverlayView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPackageManager = mPackageManagerProvider.get();
    instance.mFeedConfig = mFeedConfigProvider.get();
  }
}
