package com.avast.android.feed.nativead.di;

import com.avast.android.feed.nativead.MediatorCorrelatorHandler;

import javax.inject.Named;

/**
 * The names must match the qualifiers in VanillaNativeAdModule, or an accessor is left without a
 * binding.
 */
public interface NativeAdDownloaders {

    @Named("AvastNativeAdDownloader")
    MediatorCorrelatorHandler avastDownloader();

    @Named("FacebookNativeAdDownloader")
    MediatorCorrelatorHandler facebookDownloader();

    @Named("MoPubNativeAdDownloader")
    MediatorCorrelatorHandler mopubDownloader();

    @Named("AdMobNativeAdDownloader")
    MediatorCorrelatorHandler admobDownloader();
}
