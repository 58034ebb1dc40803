package com.avast.android.batterysaver.promo.adfeed;

import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.util.PackageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AppFeedConfigurator's three injected fields; unlike the receiver's injector, it has no
 * superclass injector to run first.
 */
public final class AppFeedConfigurator_MembersInjector implements MembersInjector<AppFeedConfigurator> {
  private final Provider<CrossPromoHelper> crossPromoHelperProvider;
  private final Provider<PackageUtil> packageUtilProvider;
  private final Provider<FacebookAdsService> facebookAdsServiceProvider;

  @Override
  public void injectMembers(AppFeedConfigurator instance) {
    injectFields(instance);
  }

  public AppFeedConfigurator_MembersInjector(
      Provider<CrossPromoHelper> crossPromoHelperProvider,
      Provider<PackageUtil> packageUtilProvider,
      Provider<FacebookAdsService> facebookAdsServiceProvider) {
    // These null checks are asserts and run only when assertions are enabled.
    assert crossPromoHelperProvider != null;
    this.crossPromoHelperProvider = crossPromoHelperProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
    assert facebookAdsServiceProvider != null;
    this.facebookAdsServiceProvider = facebookAdsServiceProvider;
  }

  public void injectFields(AppFeedConfigurator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at injection time; FacebookAdsService is
    // annotated @Singleton, so a scoped component can hand out one shared instance.
    instance.mCrossPromoHelper = crossPromoHelperProvider.get();
    instance.mPackageUtil = packageUtilProvider.get();
    instance.mFacebookAdsService = facebookAdsServiceProvider.get();
  }

  public static MembersInjector<AppFeedConfigurator> create(
      Provider<CrossPromoHelper> crossPromoHelperProvider,
      Provider<PackageUtil> packageUtilProvider,
      Provider<FacebookAdsService> facebookAdsServiceProvider) {
    return new AppFeedConfigurator_MembersInjector(crossPromoHelperProvider, packageUtilProvider, facebookAdsServiceProvider);
  }
}
