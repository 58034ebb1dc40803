package com.avast.android.batterysaver.view;

import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of a PremiumBadgeView from their providers.
 */
public final class PremiumBadgeView_MembersInjector implements MembersInjector<PremiumBadgeView> {
  private final Provider<LoggingWriter> conversionFunnelTrackerProvider;

  private final Provider<FacebookTracker> facebookTrackerProvider;

  private final Provider<PremiumService> premiumServiceProvider;

  private final Provider<Tracker> trackerProvider;

  public PremiumBadgeView_MembersInjector(Provider<LoggingWriter> conversionFunnelTrackerProvider, Provider<FacebookTracker> facebookTrackerProvider, Provider<PremiumService> premiumServiceProvider, Provider<Tracker> trackerProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in injectMembers.
    assert conversionFunnelTrackerProvider != null;
    this.conversionFunnelTrackerProvider = conversionFunnelTrackerProvider;
    assert facebookTrackerProvider != null;
    this.facebookTrackerProvider = facebookTrackerProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<PremiumBadgeView> create(Provider<LoggingWriter> conversionFunnelTrackerProvider, Provider<FacebookTracker> facebookTrackerProvider, Provider<PremiumService> premiumServiceProvider, Provider<Tracker> trackerProvider) {
      return new PremiumBadgeView_MembersInjector(conversionFunnelTrackerProvider, facebookTrackerProvider, premiumServiceProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PremiumBadgeView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; the LoggingWriter goes into
    // mConversionFunnelTracker.
    instance.mConversionFunnelTracker = conversionFunnelTrackerProvider.get();
    instance.mFacebookTracker = facebookTrackerProvider.get();
    instance.mPremiumService = premiumServiceProvider.get();
    instance.mTracker = trackerProvider.get();
  }

}
