package com.avast.android.batterysaver.app.main.routing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.app.apps.AppsKillActivity;
import com.avast.android.batterysaver.app.cleanup.CleanupActivity;
import com.avast.android.batterysaver.app.feedback.FeedbackActivity;
import com.avast.android.batterysaver.app.help.HelpActivity;
import com.avast.android.batterysaver.app.help.HelpWebViewActivity;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.settings.SettingsAboutActivity;
import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.app.settings.SettingsChargingScreenActivity;
import com.avast.android.batterysaver.app.settings.SettingsNotificationsActivity;
import com.avast.android.batterysaver.app.settings.SettingsPrivacyActivity;
import com.avast.android.batterysaver.app.settings.SettingsSubscriptionManagementActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingOverviewActivity;
import com.avast.android.batterysaver.app.tools.ignored.IgnoredAppsActivity;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;

public class DefaultRouter implements Router {

    private BatteryStatsSettings settings;
    private PremiumService subscription;

    @SuppressWarnings("unused")
    @Inject
    public DefaultRouter(BatteryStatsSettings settings, PremiumService subscription) {
        this.settings = settings;
        this.subscription = subscription;
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void route(Context context, int destinationId, Bundle args) {

        // Unless settings are visible or the user is premium, every destination id goes to the
        // main screen and args are ignored. This includes unknown ids.
        if (!settings.isVisible() && !subscription.isPremium()) {
            MainActivity.start(context);
            return;
        }

        // Ids without a case start nothing.
        switch (destinationId) {
            case 14:
                MainActivity.start(context);
                break;
            case 1:
                SettingsActivity.start(context);
                break;
            case 3:
                SettingsNotificationsActivity.start(context);
                break;
            case 15:
                SettingsSubscriptionManagementActivity.start(context);
                break;
            case 2:
                SettingsAboutActivity.start(context);
                break;
            case 11:
                IgnoredAppsActivity.start(context);
                break;
            case 12:
                // A missing key, or a null args bundle, leaves the value null, and it is passed on
                // as null.
                int[] gaugeLocation = null;
                int[] statsMeterLocation = null;
                Bundle resultArguments = null;

                if (args != null) {
                    gaugeLocation = args.getIntArray("safe_clean_gauge_location");
                    statsMeterLocation = args.getIntArray("safe_clean_stats_meter_location");
                    resultArguments = args.getBundle("safe_clean_result_arguments");
                }

                // Without the flag, or with null args, the animated start is used.
                if ((args != null) && args.getBoolean("safe_clean_no_transition")) {
                    CleanupActivity.startWithoutAnimation(context, gaugeLocation, statsMeterLocation, resultArguments);
                } else {
                    CleanupActivity.start(context, gaugeLocation, statsMeterLocation, resultArguments);
                }
                break;
            case 10:
                // Null args, or args without "stopping_apps", start nothing. Missing boolean flags
                // read as false.
                if (args != null) {
                    StoppableApp[] stoppableApps = (StoppableApp[]) args.getParcelableArray("stopping_apps");
                    boolean infiniteApps = args.getBoolean("stopping_apps_infinite");

                    if (stoppableApps != null) {
                        boolean noTransition = args.getBoolean("stopping_apps_no_transition");
                        final Bundle stopAppsResultArgs = args.getBundle("stopping_apps_result_arguments");

                        if (noTransition) {
                            AppsKillActivity.startWithoutTransition(context, stoppableApps, infiniteApps, stopAppsResultArgs);
                        } else {
                            AppsKillActivity.start(context, stoppableApps, infiniteApps, stopAppsResultArgs);
                        }
                    }
                }
                break;
            case 13:
                SettingsChargingScreenActivity.start(context);
                break;
            case 7:
                HelpActivity.start(context);
                break;
            case 8:
            // Both ids open the same web help screen and pass args through unchanged, null
            // included.
            case 16:
                HelpWebViewActivity.start(context, args);
                break;
            case 9:
                AppRatingOverviewActivity.start(context);
                break;
            case 5:
                FeedbackActivity.start(context);
                break;
            case 17:
                // Without args no purchase screen opens. If args carry no origin,
                // "PURCHASE_UNKNOWN" is sent.
                if (args != null) {
                    String purchaseOrigin = args.getString("purchase_origin", "PURCHASE_UNKNOWN");
                    PurchaseActivity.launch(context, purchaseOrigin);
                }
                break;
            case 18:
                SettingsPrivacyActivity.start(context);
                break;
        }
    }

    @Override
    public Fragment createFragment(int destinationId, Bundle args) {
        return null;
    }
}
