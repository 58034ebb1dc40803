package com.avast.android.feed.actions;

import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.feed.FeedConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkAction_MembersInjector implements MembersInjector<DeepLinkAction> {
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<Context> contextProvider;

  public DeepLinkAction_MembersInjector(
      Provider<FeedConfig> feedConfigProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<Context> contextProvider) {
    // These asserts only run with -ea. With assertions off, a null provider fails later, when
    // get() is called during injection.
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DeepLinkAction> create(
      Provider<FeedConfig> feedConfigProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<Context> contextProvider) {
    return new DeepLinkAction_MembersInjector(
        feedConfigProvider, packageManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(DeepLinkAction instance) {
    // A null instance is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFeedConfig = feedConfigProvider.get();
    instance.mPackageManager = packageManagerProvider.get();
    instance.mContext = contextProvider.get();
  }

  /**
   * Static helpers each set one field from one provider.
   */
  public static void injectMFeedConfig(
      DeepLinkAction instance, Provider<FeedConfig> feedConfigProvider) {
    instance.mFeedConfig = feedConfigProvider.get();
  }

  public static void injectMPackageManager(
      DeepLinkAction instance, Provider<PackageManager> packageManagerProvider) {
    instance.mPackageManager = packageManagerProvider.get();
  }

  public static void injectMContext(DeepLinkAction instance, Provider<Context> contextProvider) {
    instance.mContext = contextProvider.get();
  }
}
