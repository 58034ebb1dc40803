package com.avast.android.batterysaver.util;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.LogTags;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.inmite.android.fw.DebugLog;

import java.util.Map;

public class AnalyticsHelper {

    /**
     * Starts the AppsFlyer SDK with the key from the appsflyer_dev_key string resource. The
     * listener only logs each callback and keeps no attribution data.
     */
    public static void initAppsFlyer(final BatterySaverApplication application) {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {
                LogTags.TRACKING.debug("onInstallConversionDataLoaded");
            }

            @Override
            public void onInstallConversionFailure(String s) {
                LogTags.TRACKING.debug("onInstallConversionFailure");
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                LogTags.TRACKING.debug("onAppOpenAttribution");
            }

            @Override
            public void onAttributionFailure(String s) {
                LogTags.TRACKING.debug("onAttributionFailure");
            }
        };
        appsFlyer.init(application.getString(R.string.appsflyer_dev_key), conversionListener, application);
        appsFlyer.setCollectIMEI(false);
        appsFlyer.setCollectAndroidID(false);
        appsFlyer.startTracking(application);
        appsFlyer.reportTrackSession(application);
        appsFlyer.trackAppLaunch(application, "ABS appsflyer tracking enabled");
    }

    /**
     * Applies one opt-out flag to all four SDKs. Firebase takes the inverse, so optOut true
     * disables collection. Facebook limits event and data usage when optOut is true.
     */
    public static void setOptOut(Context context, boolean optOut) {
        DebugLog.debug("AnalyticsHelper.setOptOut " + optOut);

        GoogleAnalytics.getInstance(context).setAppOptOut(optOut);
        FacebookSdk.setLimitEventAndDataUsage(context, optOut);
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(!optOut);
        AppsFlyerLib.getInstance().stopTracking(optOut, context);
    }
}
