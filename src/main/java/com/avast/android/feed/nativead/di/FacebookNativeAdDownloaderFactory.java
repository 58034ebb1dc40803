package com.avast.android.feed.nativead.di;

import com.avast.android.feed.nativead.FacebookAdDownloader;
import com.avast.android.feed.nativead.MediatorCorrelatorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the Facebook downloader as a MediatorCorrelatorHandler through the module's named
 * provider method.
 */
public final class FacebookNativeAdDownloaderFactory implements Factory<MediatorCorrelatorHandler> {
  private final VanillaNativeAdModule module;

  private final Provider<FacebookAdDownloader> provider;

  /**
   * The asserts run only with assertions enabled; otherwise a null is stored and fails on the
   * first get().
   */
  public FacebookNativeAdDownloaderFactory(VanillaNativeAdModule module, Provider<FacebookAdDownloader> provider) {  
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
        module.provideFacebookDownloader(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediatorCorrelatorHandler> create(VanillaNativeAdModule module, Provider<FacebookAdDownloader> provider) {  
    return new FacebookNativeAdDownloaderFactory(module, provider);
  }
}
