package com.avast.android.feed.nativead.di;

import com.avast.android.feed.nativead.AdMobAdDownloader;
import com.avast.android.feed.nativead.FacebookAdDownloader;
import com.avast.android.feed.nativead.MediatorCorrelatorHandler;
import com.avast.android.feed.nativead.MoPubNativeAdDownloader;
import com.avast.android.feed.nativead.NativeAdNetworkDownloader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Binds each concrete downloader to the shared MediatorCorrelatorHandler type under a distinct
 * name, so all four can coexist in one graph.
 */
@Module
public class VanillaNativeAdModule {

    /**
     * Returns the argument unchanged; only the declared type and the name qualifier differ.
     */
    @Provides
    @Named("AvastNativeAdDownloader")
    public MediatorCorrelatorHandler provideAvastDownloader(NativeAdNetworkDownloader avastDownloader) {
        return avastDownloader;
    }

    @Provides
    @Named("FacebookNativeAdDownloader")
    public MediatorCorrelatorHandler provideFacebookDownloader(FacebookAdDownloader facebookDownloader) {
        return facebookDownloader;
    }

    @Provides
    @Named("MoPubNativeAdDownloader")
    public MediatorCorrelatorHandler provideMoPubDownloader(MoPubNativeAdDownloader moPubDownloader) {
        return moPubDownloader;
    }

    @Provides
    @Named("AdMobNativeAdDownloader")
    public MediatorCorrelatorHandler provideAdMobDownloader(AdMobAdDownloader adMobAdDownloader) {
        return adMobAdDownloader;
    }
}
