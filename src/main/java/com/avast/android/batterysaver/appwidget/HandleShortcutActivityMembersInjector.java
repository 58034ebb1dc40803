package com.avast.android.batterysaver.appwidget;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HandleShortcutActivityMembersInjector implements MembersInjector<HandleShortcutActivity> {
    private final Provider<Settings2> settingsProvider;
    private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;
    private final Provider<Router> activityRouterProvider;
    private final Provider<AutomaticForceStopper> automaticForceStopperProvider;

    public HandleShortcutActivityMembersInjector(Provider<Settings2> settingsProvider, Provider<RunningAppRatingsManager> runningAppsTrackerProvider, Provider<Router> activityRouterProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // without complaint.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert runningAppsTrackerProvider != null;
        this.runningAppsTrackerProvider = runningAppsTrackerProvider;
        assert activityRouterProvider != null;
        this.activityRouterProvider = activityRouterProvider;
        assert automaticForceStopperProvider != null;
        this.automaticForceStopperProvider = automaticForceStopperProvider;
    }

    public static MembersInjector<HandleShortcutActivity> create(
            Provider<Settings2> settingsProvider,
            Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
            Provider<Router> activityRouterProvider,
            Provider<AutomaticForceStopper> automaticForceStopperProvider) {
        return new HandleShortcutActivityMembersInjector(settingsProvider, runningAppsTrackerProvider, activityRouterProvider, automaticForceStopperProvider);
    }

    @Override
    public void injectMembers(HandleShortcutActivity instance) {
        injectFields(instance);
    }

    public void injectFields(HandleShortcutActivity instance) {
        // Fails fast with a clear message instead of a later NullPointerException on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked again on every injection. Whether that returns a shared object
        // depends on the provider's scope.
        instance.mSettings = settingsProvider.get();
        instance.mRunningAppsTracker = runningAppsTrackerProvider.get();
        instance.mActivityRouter = activityRouterProvider.get();
        // The force stopper is wrapped in a caching Lazy. It is not created until forceStop calls
        // get(), and that one instance is reused afterwards.
        instance.mAutomaticForceStopperLazy = DoubleCheck.lazy(automaticForceStopperProvider);
    }
}
