package com.avast.android.feed.nativead.di;

import com.avast.android.feed.nativead.MediatorCorrelatorHandler;
import com.avast.android.feed.nativead.MoPubNativeAdDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the MoPub downloader as a MediatorCorrelatorHandler through the module's named provider
 * method.
 */
public final class MoPubNativeAdDownloaderFactory implements Factory<MediatorCorrelatorHandler> {
  private final VanillaNativeAdModule module;

  private final Provider<MoPubNativeAdDownloader> provider;

  /**
   * The asserts run only with assertions enabled; otherwise a null is stored and fails on the
   * first get().
   */
  public MoPubNativeAdDownloaderFactory(VanillaNativeAdModule module, Provider<MoPubNativeAdDownloader> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Fetches a downloader from the provider on every call and turns a null from the module into a
   * NullPointerException.
   */
  @Override
  public MediatorCorrelatorHandler get() {  
    return Preconditions.checkNotNull(
        module.provideMoPubDownloader(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediatorCorrelatorHandler> create(VanillaNativeAdModule module, Provider<MoPubNativeAdDownloader> provider) {  
    return new MoPubNativeAdDownloaderFactory(module, provider);
  }
}
