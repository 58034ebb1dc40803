package com.avast.android.batterysaver.tracking;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.BaseShepherdConfig;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.GoogleAnalyticsTracker;
import com.avast.android.batterysaver.core.LoggingTracker;
import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * Dagger module that assembles the analytics trackers into one Tracker and the writer built on it.
 */
@Module
public class TrackingModule {

    @Provides
    @Singleton
    Tracker provideAnalytics(
            LoggingTracker loggingTracker,
            GoogleAnalyticsTracker googleAnalyticsTracker,
            BaseShepherdConfig extraTracker,
            BatteryStatsSettings settings) {

        List analyticsTrackers = new ArrayList<>();
        // The logging tracker is always included, whatever the settings say.
        analyticsTrackers.add(loggingTracker);

        if (settings.isAnalyticsEnabled()) {
            analyticsTrackers.add(googleAnalyticsTracker);
        }

        return new Tracker(analyticsTrackers, extraTracker, 1);
    }

    /**
     * Wraps the same singleton Tracker that provideAnalytics builds.
     */
    @Provides
    @Singleton
    LoggingWriter provideLoggingWriter(Tracker analytics) {
        return new LoggingWriter(analytics);
    }

    @Provides
    @Singleton
    GoogleAnalyticsTracker provideGoogleAnalyticsTracker(Context context, BatteryStatsSettings settings) {
        // The profile id is read when the tracker is created.
        return new GoogleAnalyticsTracker(context, R.xml.google_analytics_tracker, settings.getProfileId(), 4);
    }

    @Provides
    @Singleton
    LoggingTracker provideLoggingTracker() {
        return new LoggingTracker(LogTags.TRACKING);
    }

    /**
     * Not included in the Tracker list above; it is supplied on its own.
     */
    @Provides
    @Singleton
    FacebookTracker provideFacebookTracker(Context context) {
        return new FacebookTracker(context, context.getString(R.string.facebook_app_id), false);
    }

}
