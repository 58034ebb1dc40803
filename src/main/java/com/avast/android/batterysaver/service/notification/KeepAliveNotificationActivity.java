package com.avast.android.batterysaver.service.notification;

import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.FeedWrapperEvent;
import com.avast.android.batterysaver.core.PackageUtils;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.core.LaunchUtils;
import com.avast.android.feed.Feed;
import com.avast.android.feed.PreloadMode;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Started from notification actions. It runs the requested action inside onCreate and then
 * finishes on every path.
 */
public final class KeepAliveNotificationActivity extends BaseActivity
{

  @Inject
  Router mActivityRouter;

  @Inject
  AutomaticForceStopper mAutomaticForceStopper;

  @Inject
  Lazy<Feed> mFeed;

  @Inject
  FeedAdHelper mFeedHelper;

  @Inject
  Lazy<FeedParamsBuilder> mFeedParamsBuilderLazy;

  @Inject
  Settings2 mSettings;

  @Inject
  RunningAppRatingsManager mRunningAppsTracker;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Injection has to happen before the switch, because both handlers use the injected fields.
    BatterySaverApplication.fromContext(this).getComponent().inject(this);

    switch (getIntent().getAction())
    {
      case "com.avast.android.batterysaver.service.notification.ACTION_STOP":
        // The extra must hold a FeedOrigin. feedPlacementFor accepts only the two alert origins.
        handleStopAction((FeedWrapperEvent.FeedOrigin) getIntent().getSerializableExtra("apps_killed_from"));
        break;
      case "com.avast.android.batterysaver.service.notification.ACTION_CLEAN_JUNK":
        handleCleanJunkAction();
        break;
      // Any other action does no work and goes straight to finish().
      default:
        break;
    }

    finish();
  }

  @Override
  protected String getScreenName() {
    return null;
  }

  private void handleStopAction(FeedWrapperEvent.FeedOrigin origin)
  {
    StoppableApp[] stoppingApps = StoppableApp.fromRatings(mRunningAppsTracker.getRatings());
    // When there is nothing to stop, it returns without loading the feed or routing.
    if ((stoppingApps == null) || (stoppingApps.length == 0)) {
      return;
    }

    // Force stopping needs both device support and the FORCE_STOP permission. If either is
    // missing, the app list goes to the router screen instead.
    if ((ForceStopAvailability.isForceStopPossible(this)) &&
      (PermissionChecker2.hasAllPermissions(this, AppPermission.FORCE_STOP))) {
      forceStopApps(origin, stoppingApps);
    } else {
      stopAppsViaRouter(origin, stoppingApps);
    }
  }

  private void handleCleanJunkAction()
  {
    // Hand over to the cleaner app when it is installed, otherwise show the in-app result screen
    if (PackageUtils.isInstalled(this, "com.avast.android.cleaner")) {
      LaunchUtils.launchApp(this, "com.avast.android.cleaner");
      return;
    }

    Bundle cleanerArgs = new Bundle(1);
    cleanerArgs.putBoolean("no_junk_cleaning_needed_period", true);

    Bundle routerParams = new Bundle(1);
    routerParams.putBundle("safe_clean_result_arguments", cleanerArgs);

    // The feed load starts with the "cleanup" tag before routing to the result screen. This step
    // is skipped when the cleaner app is installed.
    this.mFeed.get().preloadNativeAds(PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
    this.mFeed.get().load(this.mFeedHelper.getDefaultPlacementId(), this.mFeedParamsBuilderLazy.get().buildParams(this.mSettings, this), null, "cleanup");
    this.mActivityRouter.route(this, 12, routerParams);
  }

  private void forceStopApps(FeedWrapperEvent.FeedOrigin origin, StoppableApp[] stoppingApps)
  {
    try
    {
      Bundle additionalExtras = new Bundle(3);
      additionalExtras.putSerializable("apps_killed_from", origin);
      additionalExtras.putBoolean("no_apps_running_period", true);
      additionalExtras.putBoolean("feed_triggered", true);

      // loadFeed runs first. An unexpected origin throws a RuntimeException here before any app is
      // stopped, and the catch below does not handle it.
      loadFeed(origin);

      this.mAutomaticForceStopper.forceStopApps(true, additionalExtras, stoppingApps);
    } catch (ForceStopException e) {
      // A force-stop failure is only logged. The activity still finishes.
      LogTags.FORCE_STOP.error(e, e.getMessage());
    }
  }

  private void stopAppsViaRouter(FeedWrapperEvent.FeedOrigin origin, StoppableApp[] stoppingApps)
  {
    Bundle resultBundle = new Bundle();
    resultBundle.putParcelableArray("stopping_apps", stoppingApps);

    Bundle stoppingAppsResultArguments = new Bundle(2);
    stoppingAppsResultArguments.putSerializable("apps_killed_from", origin);
    stoppingAppsResultArguments.putBoolean("feed_triggered", true);
    stoppingAppsResultArguments.putBoolean("no_apps_running_period", true);
    resultBundle.putBundle("stopping_apps_result_arguments", stoppingAppsResultArguments);

    // This keeps the same order as forceStopApps: the feed load starts before routing.
    loadFeed(origin);

    this.mActivityRouter.route(this, 10, resultBundle);
  }

  private void loadFeed(FeedWrapperEvent.FeedOrigin origin) {
    LogTags.FEED.info("Loading feed: " + this.mFeedHelper.getDefaultPlacementId());

    this.mFeed.get().preloadNativeAds(PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
    this.mFeed.get().load(this.mFeedHelper.getDefaultPlacementId(), this.mFeedParamsBuilderLazy.get().buildParams(this.mSettings, this), null, feedPlacementFor(origin));
  }

  /**
   * Maps an origin to its feed tag. TOO_MANY_APPS_RUNNING_ALERT gives "alertTooManyApps",
   * PERMANENT_ALERT gives "permaNotif", and anything else throws.
   */
  private String feedPlacementFor(FeedWrapperEvent.FeedOrigin origin)
  {
    String placementId;
    if (origin.equals(FeedWrapperEvent.FeedOrigin.TOO_MANY_APPS_RUNNING_ALERT)) {
      placementId = "alertTooManyApps";
    }
    else {
      if (!origin.equals(FeedWrapperEvent.FeedOrigin.PERMANENT_ALERT)) {
        throw new RuntimeException("Unexpected appsStoppedFrom value: " + origin);
      }
      placementId = "permaNotif";
    }
    return placementId;
  }
}
