package com.avast.android.batterysaver.promo.adfeed.view;

import android.widget.LinearLayout;

import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFeedCardView_MembersInjector implements MembersInjector {
  private final MembersInjector<LinearLayout> parentInjector;
  private final Provider<ThumbnailLoaderService> thumbnailLoaderProvider;
  private final Provider<Tracker> trackerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectCardView((BaseFeedCardView) instance);
  }

  public BaseFeedCardView_MembersInjector(
      MembersInjector<LinearLayout> parentInjector,
      Provider<ThumbnailLoaderService> thumbnailLoaderProvider,
      Provider<Tracker> trackerProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert thumbnailLoaderProvider != null;
    this.thumbnailLoaderProvider = thumbnailLoaderProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * A null instance throws before anything is set; parent members are injected first, then this
   * class's fields.
   */
  public void injectCardView(BaseFeedCardView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.mThumbnailLoaderService = thumbnailLoaderProvider.get();
    instance.mTracker = trackerProvider.get();
  }

  /**
   * The providers are asked for values on every injectCardView call, so whether instances are
   * shared is up to them.
   */
  public static MembersInjector<BaseFeedCardView> create(
      MembersInjector<LinearLayout> parentInjector,
      Provider<ThumbnailLoaderService> thumbnailLoaderProvider,
      Provider<Tracker> trackerProvider) {  
      return new BaseFeedCardView_MembersInjector(parentInjector, thumbnailLoaderProvider, trackerProvider);
  }

}
