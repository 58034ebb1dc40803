package com.avast.android.batterysaver.appwidget;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StopAppsWidgetProviderMembersInjector implements MembersInjector<StopAppsWidgetProvider> {
    private final Provider<Settings2> settingsProvider;
    private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;
    private final Provider<StopAppsWidgetManager> stopAppsWidgetManagerProvider;
    private final Provider<AutomaticForceStopper> automaticForceStopperProvider;
    private final Provider<Router> activityRouterProvider;
    private final Provider<Tracker> trackerProvider;

    public StopAppsWidgetProviderMembersInjector(Provider<Settings2> settingsProvider, Provider<RunningAppRatingsManager> runningAppsTrackerProvider, Provider<StopAppsWidgetManager> stopAppsWidgetManagerProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<Router> activityRouterProvider, Provider<Tracker> trackerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // without complaint.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert runningAppsTrackerProvider != null;
        this.runningAppsTrackerProvider = runningAppsTrackerProvider;
        assert stopAppsWidgetManagerProvider != null;
        this.stopAppsWidgetManagerProvider = stopAppsWidgetManagerProvider;
        assert automaticForceStopperProvider != null;
        this.automaticForceStopperProvider = automaticForceStopperProvider;
        assert activityRouterProvider != null;
        this.activityRouterProvider = activityRouterProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<StopAppsWidgetProvider> create(
            Provider<Settings2> settingsProvider,
            Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
            Provider<StopAppsWidgetManager> stopAppsWidgetManagerProvider,
            Provider<AutomaticForceStopper> automaticForceStopperProvider,
            Provider<Router> activityRouterProvider,
            Provider<Tracker> trackerProvider) {
        return new StopAppsWidgetProviderMembersInjector(settingsProvider, runningAppsTrackerProvider, stopAppsWidgetManagerProvider, automaticForceStopperProvider, activityRouterProvider, trackerProvider);
    }

    @Override
    public void injectMembers(StopAppsWidgetProvider instance) {
        injectFields(instance);
    }

    public void injectFields(StopAppsWidgetProvider instance) {
        // Fails fast with a clear message instead of a later NullPointerException on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mSettings = settingsProvider.get();
        instance.mRunningAppsTracker = runningAppsTrackerProvider.get();
        // This must be the same StopAppsWidgetManager that receives RunningAppsUpdatedEvent, or
        // getRunningApps() stays null. It relies on the manager's @Singleton scope.
        instance.mStopAppsWidgetManager = stopAppsWidgetManagerProvider.get();
        // The force stopper is wrapped in a caching Lazy. It is created only when a tap actually
        // force stops apps.
        instance.mAutomaticForceStopperLazy = DoubleCheck.lazy(automaticForceStopperProvider);
        instance.mActivityRouter = activityRouterProvider.get();
        instance.mTracker = trackerProvider.get();
    }
}
