package com.avast.android.batterysaver.base;

import android.support.v7.app.ActionBarActivity;

import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity fields after the ActionBarActivity members.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<ActionBarActivity> upstreamInjector;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BurgerTracker> burgerTrackerProvider;
  private final Provider<ThumbnailLoaderService> thumbnailLoaderProvider;

  /**
   * These null checks are asserts, so they are skipped when assertions are disabled.
   */
  public BaseActivity_MembersInjector(MembersInjector<ActionBarActivity> upstreamInjector, Provider<Tracker> trackerProvider, Provider<BurgerTracker> burgerTrackerProvider, Provider<ThumbnailLoaderService> thumbnailLoaderProvider) {  
    assert upstreamInjector != null;
    this.upstreamInjector = upstreamInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
    assert thumbnailLoaderProvider != null;
    this.thumbnailLoaderProvider = thumbnailLoaderProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Upstream injection runs first, so any superclass fields are set before the tracker and
    // loader fields below.
    upstreamInjector.injectMembers(instance);
    // Each provider is queried on every injection. A new activity instance therefore gets whatever
    // the provider's scope returns, shared or fresh.
    instance.mTracker = trackerProvider.get();
    instance.mBurgerTracker = burgerTrackerProvider.get();
    instance.mThumbnailLoaderService = thumbnailLoaderProvider.get();
  }

  public static MembersInjector<BaseActivity> create(MembersInjector<ActionBarActivity> upstreamInjector, Provider<Tracker> trackerProvider, Provider<BurgerTracker> burgerTrackerProvider, Provider<ThumbnailLoaderService> thumbnailLoaderProvider) {  
      return new BaseActivity_MembersInjector(upstreamInjector, trackerProvider, burgerTrackerProvider, thumbnailLoaderProvider);
  }
}
