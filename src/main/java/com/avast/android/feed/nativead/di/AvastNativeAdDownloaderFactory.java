package com.avast.android.feed.nativead.di;

import com.avast.android.feed.nativead.MediatorCorrelatorHandler;
import com.avast.android.feed.nativead.NativeAdNetworkDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the Avast downloader as a MediatorCorrelatorHandler through the module's named provider
 * method.
 */
public final class AvastNativeAdDownloaderFactory implements Factory<MediatorCorrelatorHandler> {
  private final VanillaNativeAdModule module;

  private final Provider<NativeAdNetworkDownloader> provider;

  /**
   * The asserts run only with assertions enabled; otherwise a null is stored and fails on the
   * first get().
   */
  public AvastNativeAdDownloaderFactory(VanillaNativeAdModule module, Provider<NativeAdNetworkDownloader> provider) {  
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
        module.provideAvastDownloader(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediatorCorrelatorHandler> create(VanillaNativeAdModule module, Provider<NativeAdNetworkDownloader> provider) {  
    return new AvastNativeAdDownloaderFactory(module, provider);
  }
}
