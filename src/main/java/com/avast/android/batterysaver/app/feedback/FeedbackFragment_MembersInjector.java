package com.avast.android.batterysaver.app.feedback;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.notification.NotificationController;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<BatteryStatsSettings> mSecureSettingsProvider;
  private final Provider<NotificationController> mNotificationManagerProvider;
  private final Provider<PremiumService> mPremiumServiceProvider;

  public FeedbackFragment_MembersInjector(
      Provider<Tracker> mTrackerProvider,
      Provider<BatteryStatsSettings> mSecureSettingsProvider,
      Provider<NotificationController> mNotificationManagerProvider,
      Provider<PremiumService> mPremiumServiceProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later in injectMembers.
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mSecureSettingsProvider != null;
    this.mSecureSettingsProvider = mSecureSettingsProvider;
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    assert mPremiumServiceProvider != null;
    this.mPremiumServiceProvider = mPremiumServiceProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<Tracker> mTrackerProvider,
      Provider<BatteryStatsSettings> mSecureSettingsProvider,
      Provider<NotificationController> mNotificationManagerProvider,
      Provider<PremiumService> mPremiumServiceProvider) {
    return new FeedbackFragment_MembersInjector(
        mTrackerProvider,
        mSecureSettingsProvider,
        mNotificationManagerProvider,
        mPremiumServiceProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Fails with a clear message instead of an NPE on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then this class's own fields.
    BaseFragmentMembersInjector.injectTracker(instance, mTrackerProvider);
    instance.mSecureSettings = mSecureSettingsProvider.get();
    instance.mNotificationManager = mNotificationManagerProvider.get();
    // DoubleCheck.lazy delays the provider call until the first get() and returns that same
    // instance afterwards.
    instance.mPremiumServiceLazy = DoubleCheck.lazy(mPremiumServiceProvider);
    // The same tracker provider also backs the base-class injection above.
    instance.mTracker = mTrackerProvider.get();
  }
}
