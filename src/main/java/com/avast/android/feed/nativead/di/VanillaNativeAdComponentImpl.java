package com.avast.android.feed.nativead.di;

import android.content.Context;

import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.internal.dagger.FeedComponent;
import com.avast.android.feed.internal.loaders.ResourceLoader;
import com.avast.android.feed.internal.loaders.ResourceLoaderFactory;
import com.avast.android.feed.nativead.AdMobAdDownloader;
import com.avast.android.feed.nativead.AdMobAdDownloader_Factory;
import com.avast.android.feed.nativead.AdMobAdDownloader_MembersInjector;
import com.avast.android.feed.nativead.FacebookAdDownloader;
import com.avast.android.feed.nativead.FacebookAdDownloaderFactory;
import com.avast.android.feed.nativead.FacebookAdDownloaderMembersInjector;
import com.avast.android.feed.nativead.MediatorCorrelatorHandler;
import com.avast.android.feed.nativead.MoPubNativeAdDownloader;
import com.avast.android.feed.nativead.MoPubNativeAdDownloaderMembersInjector;
import com.avast.android.feed.nativead.NativeAdNetworkDownloader;
import com.avast.android.feed.nativead.NativeAdNetworkDownloaderFactory;
import com.avast.android.feed.nativead.NativeAdNetworkDownloaderMembersInjector;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the four named downloaders from a FeedComponent. Each accessor calls get() on its provider
 * every time, and this class holds no instance between calls.
 */
public final class VanillaNativeAdComponentImpl implements VanillaNativeAdComponent {
  private Provider<Context> contextProvider;

  private Provider<NativeAdCache> nativeAdCacheProvider;

  private Provider<ResourceLoader> loaderProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<NativeAdNetworkDownloader> avastDownloaderInjector;

  private Provider<Long> longProvider;

  private Provider<NativeAdNetworkDownloader> avastDownloaderProvider;

  private Provider<MediatorCorrelatorHandler> avastDownloader;

  private MembersInjector<FacebookAdDownloader> facebookDownloaderInjector;

  private Provider<FacebookAdDownloader> facebookDownloaderProvider;

  private Provider<MediatorCorrelatorHandler> facebookDownloader;

  private MembersInjector<MoPubNativeAdDownloader> mopubDownloaderInjector;

  private Provider<MoPubNativeAdDownloader> mopubDownloaderProvider;

  private Provider<MediatorCorrelatorHandler> mopubDownloader;

  private MembersInjector<AdMobAdDownloader> admobDownloaderInjector;

  private Provider<AdMobAdDownloader> admobDownloaderProvider;

  private Provider<MediatorCorrelatorHandler> admobDownloader;

  /**
   * The assert fires only with assertions enabled; build() is the only caller and always passes
   * itself.
   */
  private VanillaNativeAdComponentImpl(VanillaNativeAdComponentImplBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static VanillaNativeAdComponentImplBuilder builder() {
    return new VanillaNativeAdComponentImplBuilder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving a step earlier
   * would pass a still-null field.
   */
  private void initialize(final VanillaNativeAdComponentImplBuilder builder) {

    // Each anonymous Factory captures builder.dependency once and forwards to it on every get(). A
    // null from the FeedComponent throws NullPointerException right away.
    this.contextProvider =
        new Factory<Context>() {
          private final FeedComponent dependency = builder.dependency;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                dependency.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.nativeAdCacheProvider =
        new Factory<NativeAdCache>() {
          private final FeedComponent dependency = builder.dependency;

          @Override
          public NativeAdCache get() {
            return Preconditions.checkNotNull(
                dependency.getNativeAdCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads contextProvider, so it must come after that assignment.
    this.loaderProvider = ResourceLoaderFactory.create(contextProvider);

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final FeedComponent dependency = builder.dependency;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                dependency.getEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.avastDownloaderInjector =
        NativeAdNetworkDownloaderMembersInjector.create(
            contextProvider, nativeAdCacheProvider, loaderProvider, eventBusProvider);

    // The timeout is read from the FeedComponent on every get() and is not cached here.
    this.longProvider =
        new Factory<Long>() {
          private final FeedComponent dependency = builder.dependency;

          @Override
          public Long get() {
            return Preconditions.checkNotNull(
                Long.valueOf(dependency.getNativeAdNetworkTimeout()),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only the Avast downloader takes a constructor argument, the timeout; the other three are
    // built from a members injector alone.
    this.avastDownloaderProvider =
        NativeAdNetworkDownloaderFactory.create(avastDownloaderInjector, longProvider);

    this.avastDownloader = AvastNativeAdDownloaderFactory.create(builder.module, avastDownloaderProvider);

    this.facebookDownloaderInjector =
        FacebookAdDownloaderMembersInjector.create(
            contextProvider, nativeAdCacheProvider, loaderProvider, eventBusProvider);

    this.facebookDownloaderProvider = FacebookAdDownloaderFactory.create(facebookDownloaderInjector);

    this.facebookDownloader =
        FacebookNativeAdDownloaderFactory.create(builder.module, facebookDownloaderProvider);

    this.mopubDownloaderInjector =
        MoPubNativeAdDownloaderMembersInjector.create(
            contextProvider, nativeAdCacheProvider, loaderProvider, eventBusProvider);

    // Fully qualified because this package has its own MoPubNativeAdDownloaderFactory, which wraps
    // the result under the MoPub name on the next step.
    this.mopubDownloaderProvider =
        com.avast.android.feed.nativead.MoPubNativeAdDownloaderFactory.create(mopubDownloaderInjector);

    this.mopubDownloader = MoPubNativeAdDownloaderFactory.create(builder.module, mopubDownloaderProvider);

    this.admobDownloaderInjector =
        AdMobAdDownloader_MembersInjector.create(
            contextProvider, nativeAdCacheProvider, loaderProvider, eventBusProvider);

    this.admobDownloaderProvider = AdMobAdDownloader_Factory.create(admobDownloaderInjector);

    this.admobDownloader = AdMobNativeAdDownloaderFactory.create(builder.module, admobDownloaderProvider);
  }

  /**
   * Each call goes through the whole provider chain again.
   */
  @Override
  public MediatorCorrelatorHandler avastDownloader() {
    return avastDownloader.get();
  }

  @Override
  public MediatorCorrelatorHandler facebookDownloader() {
    return facebookDownloader.get();
  }

  @Override
  public MediatorCorrelatorHandler mopubDownloader() {
    return mopubDownloader.get();
  }

  @Override
  public MediatorCorrelatorHandler admobDownloader() {
    return admobDownloader.get();
  }

  public static final class VanillaNativeAdComponentImplBuilder {
    private VanillaNativeAdModule module;

    private FeedComponent dependency;

    private VanillaNativeAdComponentImplBuilder() {}

    /**
     * A default module is created when none was set, but a FeedComponent is required and its
     * absence throws IllegalStateException.
     */
    public VanillaNativeAdComponent build() {
      if (module == null) {
        this.module = new VanillaNativeAdModule();
      }
      if (dependency == null) {
        throw new IllegalStateException(FeedComponent.class.getCanonicalName() + " must be set");
      }
      return new VanillaNativeAdComponentImpl(this);
    }

    /**
     * Rejects null immediately, so build() fails only when this was never called.
     */
    public VanillaNativeAdComponentImplBuilder dependency(FeedComponent feedComponent) {
      dependency = Preconditions.checkNotNull(feedComponent);
      return this;
    }
  }
}
