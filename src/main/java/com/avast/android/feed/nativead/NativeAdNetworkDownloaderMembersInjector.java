package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.internal.loaders.ResourceLoader;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Sets the inherited fields the downloader needs before loading: context, ad cache, resource
 * loader and event bus.
 */
public final class NativeAdNetworkDownloaderMembersInjector implements MembersInjector<NativeAdNetworkDownloader> {
    private final Provider<Context> contextProvider;
    private final Provider<NativeAdCache> nativeAdCacheProvider;
    private final Provider<ResourceLoader> loaderProvider;
    private final Provider<EventBus> busProvider;

    public NativeAdNetworkDownloaderMembersInjector(Provider<Context> contextProvider, Provider<NativeAdCache> nativeAdCacheProvider, Provider<ResourceLoader> loaderProvider, Provider<EventBus> busProvider) {  
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert nativeAdCacheProvider != null;
        this.nativeAdCacheProvider = nativeAdCacheProvider;
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<NativeAdNetworkDownloader> create(Provider<Context> contextProvider, Provider<NativeAdCache> nativeAdCacheProvider, Provider<ResourceLoader> loaderProvider, Provider<EventBus> busProvider) {
        return new NativeAdNetworkDownloaderMembersInjector(contextProvider, nativeAdCacheProvider, loaderProvider, busProvider);
    }

    @Override
    public void injectMembers(NativeAdNetworkDownloader instance) {  
        // A null instance fails fast with NullPointerException rather than being skipped.
        if (instance == null) {  
            throw new NullPointerException("Cannot inject members into a null reference");
        }  
        // Each provider is queried once per injected instance. mBus must be set before any
        // listener is built, since listener constructors read outer.mBus.
        instance.mContext = contextProvider.get();
        instance.mNativeAdCache = nativeAdCacheProvider.get();
        instance.mReflectingResourceResolver = loaderProvider.get();
        instance.mBus = busProvider.get();
    }
}
