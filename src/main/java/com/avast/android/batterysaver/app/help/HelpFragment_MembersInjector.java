package com.avast.android.batterysaver.app.help;

import android.content.Context;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<Router> activityRouterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<PremiumService> premiumServiceProvider;

  public HelpFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<Router> activityRouterProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<PremiumService> premiumServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls it.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert activityRouterProvider != null;
    this.activityRouterProvider = activityRouterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // A null fragment is rejected up front rather than failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector receives the tracker provider first; after that, mTracker is also assigned
    // directly on this fragment.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mActivityRouter = activityRouterProvider.get();
    instance.mContext = contextProvider.get();
    instance.mBus = busProvider.get();
    instance.mPremiumService = premiumServiceProvider.get();
    instance.mTracker = trackerProvider.get();
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<HelpFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<Router> activityRouterProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<PremiumService> premiumServiceProvider) {
    return new HelpFragment_MembersInjector(
        trackerProvider,
        activityRouterProvider,
        contextProvider,
        busProvider,
        premiumServiceProvider);
  }
}
