package com.avast.android.feed.nativead;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the downloader by constructor injection of the timeout, then injects the remaining fields
 * through membersInjector.
 */
public final class NativeAdNetworkDownloaderFactory implements Factory<NativeAdNetworkDownloader> {
    private final MembersInjector<NativeAdNetworkDownloader> membersInjector;
    private final Provider<Long> timeoutProvider;

    public NativeAdNetworkDownloaderFactory(MembersInjector<NativeAdNetworkDownloader> membersInjector, Provider<Long> timeoutProvider) {  
        // These asserts run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert timeoutProvider != null;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public NativeAdNetworkDownloader get() {  
        // Each call creates a new downloader. Fields like mContext and mBus are set before it is
        // returned, which listener constructors rely on.
        return (NativeAdNetworkDownloader) MembersInjectors.injectMembers(membersInjector, new NativeAdNetworkDownloader(timeoutProvider.get()));
    }

    public static Factory<NativeAdNetworkDownloader> create(MembersInjector<NativeAdNetworkDownloader> membersInjector, Provider<Long> timeoutProvider) {
        return new NativeAdNetworkDownloaderFactory(membersInjector, timeoutProvider);
    }
}
