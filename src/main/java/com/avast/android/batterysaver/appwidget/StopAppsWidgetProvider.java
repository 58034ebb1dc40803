package com.avast.android.batterysaver.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.AbsWidgetTappedEvent;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.FeedWrapperEvent;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Home-screen widget that stops running apps on tap. It mirrors HandleShortcutActivity but takes
 * the app list from StopAppsWidgetManager.
 */
public class StopAppsWidgetProvider extends AppWidgetProvider {

    @Inject
    Settings2 mSettings;

    @Inject
    RunningAppRatingsManager mRunningAppsTracker;

    @Inject
    Router mActivityRouter;

    @Inject
    StopAppsWidgetManager mStopAppsWidgetManager;

    @Inject
    Lazy<AutomaticForceStopper> mAutomaticForceStopperLazy;

    @Inject
    Tracker mTracker;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A new receiver instance handles each broadcast, so fields are injected on every call.
        BatterySaverApplication.fromContext(context).getComponent().inject(StopAppsWidgetProvider.this);
        final ComponentName thisWidget = new ComponentName(context, StopAppsWidgetProvider.class);
        // Every placed instance is updated, not only appWidgetIds, so all widgets share the same
        // click target.
        final int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        mRunningAppsTracker.refresh();

        for (int widgetId : allWidgetIds) {
            // Only the click target is set here. The title text is written by
            // StopAppsWidgetManager.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_stop_apps);
            remoteViews.setOnClickPendingIntent(R.id.widget_stop_apps_root, createClickPendingIntent(context));
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    public static PendingIntent createClickPendingIntent(Context context) {
        // Explicit intent back to this receiver with the click action that onReceive matches.
        Intent intent = new Intent(context, StopAppsWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_CLICK");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // the provider and the manager can both set it without creating copies.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Update broadcasts reach onUpdate through super before the injection below, which is why
        // onUpdate injects on its own.
        super.onReceive(context, intent);
        BatterySaverApplication.fromContext(context).getComponent().inject(StopAppsWidgetProvider.this);

        // Only the click action from createClickPendingIntent is handled. Other actions are left
        // to the superclass.
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_CLICK")) {
            // Unlike the shortcut, the empty-list check happens later in stopAppsFromWidget, and
            // each tap outside the period is tracked.
            if (!mRunningAppsTracker.shouldEvaluate()) {
                LogTags.WIDGET.debug("Click received.");
                mTracker.trackEvent(new AbsWidgetTappedEvent());
                if (mSettings.isEulaAccepted()) {
                    stopAppsFromWidget(context);
                } else {
                    MainActivity.start(context);
                }
            } else {
                LogTags.WIDGET.debug("Click received - no apps running period.");
                Toast.makeText(context, R.string.widget_stop_apps_optimized, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Force stops directly when possible and permitted, otherwise routes to the stopping screen.
    private void stopAppsFromWidget(Context context) {
        // The last list delivered to StopAppsWidgetManager. It is null until the first
        // RunningAppsUpdatedEvent, and that case falls to the "nothing to kill" toast.
        List<AppRating> runningApps = mStopAppsWidgetManager.getRunningApps();

        if (runningApps != null && !runningApps.isEmpty()) {
            if (ForceStopAvailability.isForceStopPossible(context) && PermissionChecker2.hasAllPermissions(context, AppPermission.FORCE_STOP)) {
                forceStop(StoppableApp.fromRatings(runningApps));
            } else {
                routeToStopApps(context, StoppableApp.fromRatings(runningApps));
            }
        } else {
            Toast.makeText(context, R.string.widget_stop_apps_nothing_to_kill, Toast.LENGTH_LONG).show();
        }
    }

    private void forceStop(StoppableApp... apps) {
        try {
            LogTags.WIDGET.debug("Stops provided packages.");
            Bundle feedEventArgs = new Bundle(2);
            feedEventArgs.putBoolean("no_apps_running_period", true);
            // The WIDGET origin keeps these results apart from the shortcut's.
            feedEventArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.WIDGET);
            mAutomaticForceStopperLazy.get().forceStopApps(true, feedEventArgs, apps);
        } catch (ForceStopException e) {
            // A failed stop is only logged, and the user gets no message.
            LogTags.WIDGET.debug(e, "Failed to stop apps.");
        }
    }

    private void routeToStopApps(Context context, StoppableApp... apps) {
        LogTags.WIDGET.debug("Kills provided packages.");
        Bundle args = new Bundle();
        // Same bundle layout as HandleShortcutActivity builds. Only the origin differs.
        args.putParcelableArray("stopping_apps", apps);
        Bundle feedEventArgs = new Bundle(2);
        feedEventArgs.putBoolean("no_apps_running_period", true);
        feedEventArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.WIDGET);
        args.putBundle("stopping_apps_result_arguments", feedEventArgs);
        mActivityRouter.route(context, 10, args);
    }

}
