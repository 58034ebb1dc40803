package com.avast.android.batterysaver.scanner.drainers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.avast.android.batterysaver.app.rating.AppRatingAccessibilityHelper;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopButtonScreenHelper;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.settings.DrainingAppsNotificationSettingsHelper;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrainingAppsNotificationReceiver_MembersInjector implements MembersInjector<DrainingAppsNotificationReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<DrainingAppsNotificationSettingsHelper> mDrainingAppsNotificationSettingsHelperProvider;
  private final Provider<NotificationManager> mNotificationManagerProvider;
  private final Provider<AutomaticForceStopper> mAutomaticForceStopperProvider;
  private final Provider<ForceStopButtonScreenHelper> mForceStopScreenHelperProvider;
  private final Provider<AppRatingAccessibilityHelper> mAppRatingAccessibilityHelperProvider;
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<AppInfoDao> mAppInfoDaoProvider;
  private final Provider<IgnoredAppDao> mIgnoredAppDaoProvider;
  private final Provider<Settings> mSettingsProvider;
  private final Provider<BurgerTracker> mBurgerTrackerProvider;
  /**
   * mUserPresentContext is injected like every other field; onReceive uses it only to register and
   * unregister the unlock receiver.
   */
  private final Provider<Context> mUserPresentContextProvider;

  public DrainingAppsNotificationReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<DrainingAppsNotificationSettingsHelper> mDrainingAppsNotificationSettingsHelperProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<AutomaticForceStopper> mAutomaticForceStopperProvider,
      Provider<ForceStopButtonScreenHelper> mForceStopScreenHelperProvider,
      Provider<AppRatingAccessibilityHelper> mAppRatingAccessibilityHelperProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<AppInfoDao> mAppInfoDaoProvider,
      Provider<IgnoredAppDao> mIgnoredAppDaoProvider,
      Provider<Settings> mSettingsProvider,
      Provider<BurgerTracker> mBurgerTrackerProvider,
      Provider<Context> mUserPresentContextProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrainingAppsNotificationSettingsHelperProvider != null;
    this.mDrainingAppsNotificationSettingsHelperProvider = mDrainingAppsNotificationSettingsHelperProvider;
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    assert mAutomaticForceStopperProvider != null;
    this.mAutomaticForceStopperProvider = mAutomaticForceStopperProvider;
    assert mForceStopScreenHelperProvider != null;
    this.mForceStopScreenHelperProvider = mForceStopScreenHelperProvider;
    assert mAppRatingAccessibilityHelperProvider != null;
    this.mAppRatingAccessibilityHelperProvider = mAppRatingAccessibilityHelperProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mAppInfoDaoProvider != null;
    this.mAppInfoDaoProvider = mAppInfoDaoProvider;
    assert mIgnoredAppDaoProvider != null;
    this.mIgnoredAppDaoProvider = mIgnoredAppDaoProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mBurgerTrackerProvider != null;
    this.mBurgerTrackerProvider = mBurgerTrackerProvider;
    assert mUserPresentContextProvider != null;
    this.mUserPresentContextProvider = mUserPresentContextProvider;
  }

  @Override
  public void injectMembers(DrainingAppsNotificationReceiver instance) {
    // A null instance fails immediately with NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each provider's get() runs on every injection. Whether the same object comes back each time
    // depends on its binding, so onReceive's per-broadcast injection can receive new or shared
    // instances.
    instance.mDrainingAppsNotificationSettingsHelper = mDrainingAppsNotificationSettingsHelperProvider.get();
    instance.mNotificationManager = mNotificationManagerProvider.get();
    instance.mAutomaticForceStopper = mAutomaticForceStopperProvider.get();
    instance.mForceStopScreenHelper = mForceStopScreenHelperProvider.get();
    instance.mAppRatingAccessibilityHelper = mAppRatingAccessibilityHelperProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mAppInfoDao = mAppInfoDaoProvider.get();
    instance.mIgnoredAppDao = mIgnoredAppDaoProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mBurgerTracker = mBurgerTrackerProvider.get();
    instance.mUserPresentContext = mUserPresentContextProvider.get();
  }

  /**
   * Static entry point; it is equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<DrainingAppsNotificationReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<DrainingAppsNotificationSettingsHelper> mDrainingAppsNotificationSettingsHelperProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<AutomaticForceStopper> mAutomaticForceStopperProvider,
      Provider<ForceStopButtonScreenHelper> mForceStopScreenHelperProvider,
      Provider<AppRatingAccessibilityHelper> mAppRatingAccessibilityHelperProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<AppInfoDao> mAppInfoDaoProvider,
      Provider<IgnoredAppDao> mIgnoredAppDaoProvider,
      Provider<Settings> mSettingsProvider,
      Provider<BurgerTracker> mBurgerTrackerProvider,
      Provider<Context> mUserPresentContextProvider) {
    return new DrainingAppsNotificationReceiver_MembersInjector(
        supertypeInjector,
        mDrainingAppsNotificationSettingsHelperProvider,
        mNotificationManagerProvider,
        mAutomaticForceStopperProvider,
        mForceStopScreenHelperProvider,
        mAppRatingAccessibilityHelperProvider,
        mTrackerProvider,
        mAppInfoDaoProvider,
        mIgnoredAppDaoProvider,
        mSettingsProvider,
        mBurgerTrackerProvider,
        mUserPresentContextProvider);
  }
}
