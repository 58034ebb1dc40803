package com.avast.android.batterysaver.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingOverviewActivity;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.tracking.events.BatteryTemperatureNotificationTrackedEvent;

import javax.inject.Inject;

public class BatteryNotificationReceiver extends BroadcastReceiver {

    @Inject
    Tracker mTracker;

    @Inject
    Settings2 mSettings;

    @Inject
    BatteryNotificationManager mBatteryNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields are injected on every broadcast. This has to happen before the switch, because
        // each handler uses them.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        // A broadcast with no action, or with an action not listed below, is ignored.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {

                case "action_temperature_click":
                    showRatingOverview(context);
                    break;

                case "action_temperature_dismiss":
                    dismissNotification();
                    break;

                case "action_temperature_disable":
                    disableTemperatureAlerts();
                    break;

            }
        }
    }

    private void showRatingOverview(Context context) {
        Intent ratingOverviewIntent = new Intent(context, AppRatingOverviewActivity.class);
        final TaskStackBuilder builder = TaskStackBuilder.create(context);
        // MainActivity is added before the rating overview intent.
        builder.addNextIntent(new Intent(context, MainActivity.class));
        builder.addNextIntent(ratingOverviewIntent);
        builder.startActivities();

        mTracker.trackEvent(new BatteryTemperatureNotificationTrackedEvent(BatteryTemperatureNotificationTrackedEvent.NotificationAction.OPEN));
    }

    private void dismissNotification() {
        // Dismissal only sets the flag and tracks the event; it cancels no notification.
        mSettings.setShowDrainingAppsNotification(true, true);

        mTracker.trackEvent(new BatteryTemperatureNotificationTrackedEvent(BatteryTemperatureNotificationTrackedEvent.NotificationAction.DISMISS));
    }

    private void disableTemperatureAlerts() {
        // The visible notification is cancelled first, then the limit is set to -1.0, then the
        // event is tracked.
        mBatteryNotificationManager.cancelTemperatureNotification();
        mSettings.setBatteryTemperatureLimit(-1.0f);

        mTracker.trackEvent(new BatteryTemperatureNotificationTrackedEvent(BatteryTemperatureNotificationTrackedEvent.NotificationAction.DISABLE));
    }
}
