package com.avast.android.batterysaver.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the latest running-app list and redraws every widget instance whenever that list changes.
 */
@Singleton
public final class StopAppsWidgetManager {

    private Context context;

    private List<AppRating> runningApps;

    @Inject
    public StopAppsWidgetManager(Context context) {
        this.context = context;
    }

    @Subscribe
    public void onRunningAppsUpdated(RunningAppsUpdatedEvent runningAppsUpdatedEvent) {
        // The list is stored before redrawing, so a later tap stops the same apps the title
        // counted.
        runningApps = runningAppsUpdatedEvent.getAppRatings();
        updateWidget(runningApps.size(), runningAppsUpdatedEvent.isInNoRunningAppsPeriod());
    }

    /**
     * Returns null until the first RunningAppsUpdatedEvent has arrived.
     */
    public List<AppRating> getRunningApps() {
        return runningApps;
    }

    private void updateWidget(int count, boolean noRunningAppsPeriod) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_stop_apps);

        String title;

        if (noRunningAppsPeriod) {
            title = context.getString(R.string.widget_stop_apps_title_optimized);
        } else {
            // count is passed twice, once to pick the plural form and once as the format argument.
            // For example, 3 picks the English "other" form and fills in 3.
            title = context.getResources().getQuantityString(R.plurals.widget_stop_apps_title, count, count);
        }

        remoteViews.setTextViewText(R.id.widget_stop_apps_title, title);
        // updateAppWidget replaces the whole view, so the click target must be set again or taps
        // stop working.
        remoteViews.setOnClickPendingIntent(R.id.widget_stop_apps_root, StopAppsWidgetProvider.createClickPendingIntent(context));

        // Updating by component name redraws every placed instance at once.
        appWidgetManager.updateAppWidget(new ComponentName(context, StopAppsWidgetProvider.class), remoteViews);
    }

}
