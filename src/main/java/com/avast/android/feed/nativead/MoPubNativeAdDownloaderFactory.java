package com.avast.android.feed.nativead;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. It builds the downloader with its no-argument constructor, then fills its fields
 * through the members injector. The assert only runs when assertions are enabled.
 */
public final class MoPubNativeAdDownloaderFactory implements Factory<MoPubNativeAdDownloader> {
  private final MembersInjector<MoPubNativeAdDownloader> moPubNativeAdDownloaderMembersInjector;

  public MoPubNativeAdDownloaderFactory(
      MembersInjector<MoPubNativeAdDownloader> moPubNativeAdDownloaderMembersInjector) {
    assert moPubNativeAdDownloaderMembersInjector != null;
    this.moPubNativeAdDownloaderMembersInjector = moPubNativeAdDownloaderMembersInjector;
  }

  @Override
  public MoPubNativeAdDownloader get() {
    return MembersInjectors.injectMembers(
        moPubNativeAdDownloaderMembersInjector, new MoPubNativeAdDownloader());
  }

  public static Factory<MoPubNativeAdDownloader> create(
      MembersInjector<MoPubNativeAdDownloader> moPubNativeAdDownloaderMembersInjector) {
    return new MoPubNativeAdDownloaderFactory(moPubNativeAdDownloaderMembersInjector);
  }
}
