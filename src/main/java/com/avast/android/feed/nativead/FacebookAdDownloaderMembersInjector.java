package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.internal.loaders.ResourceLoader;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Sets the inherited context, ad cache, resource loader and event bus fields on each instance it
 * is given.
 */
public final class FacebookAdDownloaderMembersInjector implements MembersInjector<FacebookAdDownloader> {
    private final Provider<Context> contextProvider;
    private final Provider<NativeAdCache> nativeAdCacheProvider;
    private final Provider<ResourceLoader> loaderProvider;
    private final Provider<EventBus> busProvider;

    public FacebookAdDownloaderMembersInjector(Provider<Context> contextProvider, Provider<NativeAdCache> nativeAdCacheProvider, Provider<ResourceLoader> loaderProvider, Provider<EventBus> busProvider) {  
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert nativeAdCacheProvider != null;
        this.nativeAdCacheProvider = nativeAdCacheProvider;
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<FacebookAdDownloader> create(Provider<Context> contextProvider, Provider<NativeAdCache> nativeAdCacheProvider, Provider<ResourceLoader> loaderProvider, Provider<EventBus> busProvider) {
        return new FacebookAdDownloaderMembersInjector(contextProvider, nativeAdCacheProvider, loaderProvider, busProvider);
    }

    @Override
    public void injectMembers(FacebookAdDownloader instance) {  
        // A null instance fails fast with NullPointerException.
        if (instance == null) {  
            throw new NullPointerException("Cannot inject members into a null reference");
        }  
        // mBus must be set before loading, since FacebookOnlyAdListener reads outer.mBus in its
        // constructor.
        instance.mContext = contextProvider.get();
        instance.mNativeAdCache = nativeAdCacheProvider.get();
        instance.mReflectingResourceResolver = loaderProvider.get();
        instance.mBus = busProvider.get();
    }
}
