package com.avast.android.batterysaver.app.rating;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.promo.adfeed.FacebookAdsService;
import com.avast.android.batterysaver.promo.adfeed.ShepherdService;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields. The BaseActivity members are injected first, then the
 * activity's own fields.
 */
public final class ForceStopResultActivity_MembersInjector implements MembersInjector<ForceStopResultActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AutomaticForceStopper> forceStopperProvider;
  private final Provider<FacebookAdsService> adsServiceProvider;
  private final Provider<ShepherdService> shepherdServiceProvider;
  private final Provider<ThumbnailLoaderService> thumbnailServiceProvider;
  private final Provider<Tracker> trackerProvider;

  public ForceStopResultActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AutomaticForceStopper> forceStopperProvider,
      Provider<FacebookAdsService> adsServiceProvider,
      Provider<ShepherdService> shepherdServiceProvider,
      Provider<ThumbnailLoaderService> thumbnailServiceProvider,
      Provider<Tracker> trackerProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert forceStopperProvider != null;
    this.forceStopperProvider = forceStopperProvider;
    assert adsServiceProvider != null;
    this.adsServiceProvider = adsServiceProvider;
    assert shepherdServiceProvider != null;
    this.shepherdServiceProvider = shepherdServiceProvider;
    assert thumbnailServiceProvider != null;
    this.thumbnailServiceProvider = thumbnailServiceProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ForceStopResultActivity instance) {
    // Fails fast on null before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Every injection calls get() on each provider again, so whether instances are shared depends
    // on the providers' scope.
    instance.mAccessibilityForceStopper = forceStopperProvider.get();
    instance.mFacebookAdsService = adsServiceProvider.get();
    instance.mShepherdService = shepherdServiceProvider.get();
    instance.mThumbnailLoaderService = thumbnailServiceProvider.get();
    instance.mTracker = trackerProvider.get();
  }

  /**
   * Static equivalent of the constructor; arguments must be passed in the same order.
   */
  public static MembersInjector<ForceStopResultActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AutomaticForceStopper> forceStopperProvider,
      Provider<FacebookAdsService> adsServiceProvider,
      Provider<ShepherdService> shepherdServiceProvider,
      Provider<ThumbnailLoaderService> thumbnailServiceProvider,
      Provider<Tracker> trackerProvider) {  
    return new ForceStopResultActivity_MembersInjector(
        baseInjector,
        forceStopperProvider,
        adsServiceProvider,
        shepherdServiceProvider,
        thumbnailServiceProvider,
        trackerProvider);
  }
}
