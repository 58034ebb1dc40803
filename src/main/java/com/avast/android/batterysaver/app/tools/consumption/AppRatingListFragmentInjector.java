package com.avast.android.batterysaver.app.tools.consumption;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.PackageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields from one provider each.
 */
public final class AppRatingListFragmentInjector implements MembersInjector<AppRatingListFragment> {

    private final Provider<Tracker> trackerProvider;

    private final Provider<EventBus> busProvider;

    private final Provider<PackageIconCache> iconLoaderProvider;

    private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;

    private final Provider<Router> activityRouterProvider;

    private final Provider<PackageUtils> morePackageUtilsProvider;

    private final Provider<IgnoredAppsManager> ignoredAppHelperProvider;

    private final Provider<AutomaticForceStopper> automaticForceStopperProvider;

    public AppRatingListFragmentInjector(Provider<Tracker> trackerProvider,
            Provider<EventBus> busProvider,
            Provider<PackageIconCache> iconLoaderProvider,
            Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
            Provider<Router> activityRouterProvider,
            Provider<PackageUtils> morePackageUtilsProvider,
            Provider<IgnoredAppsManager> ignoredAppHelperProvider,
            Provider<AutomaticForceStopper> automaticForceStopperProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails at
        // the first get() in injectFields.
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert iconLoaderProvider != null;
        this.iconLoaderProvider = iconLoaderProvider;
        assert runningAppsTrackerProvider != null;
        this.runningAppsTrackerProvider = runningAppsTrackerProvider;
        assert activityRouterProvider != null;
        this.activityRouterProvider = activityRouterProvider;
        assert morePackageUtilsProvider != null;
        this.morePackageUtilsProvider = morePackageUtilsProvider;
        assert ignoredAppHelperProvider != null;
        this.ignoredAppHelperProvider = ignoredAppHelperProvider;
        assert automaticForceStopperProvider != null;
        this.automaticForceStopperProvider = automaticForceStopperProvider;
    }

    public static MembersInjector<AppRatingListFragment> create(Provider<Tracker> trackerProvider,
                                                                Provider<EventBus> busProvider,
                                                                Provider<PackageIconCache> iconLoaderProvider,
                                                                Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
                                                                Provider<Router> activityRouterProvider,
                                                                Provider<PackageUtils> morePackageUtilsProvider,
                                                                Provider<IgnoredAppsManager> ignoredAppHelperProvider,
                                                                Provider<AutomaticForceStopper> automaticForceStopperProvider) {
        return new AppRatingListFragmentInjector(trackerProvider,
                busProvider,
                iconLoaderProvider,
                runningAppsTrackerProvider,
                activityRouterProvider,
                morePackageUtilsProvider,
                ignoredAppHelperProvider,
                automaticForceStopperProvider);
    }

    @Override
    public void injectMembers(AppRatingListFragment instance) {
        injectFields(instance);
    }

    public void injectFields(AppRatingListFragment instance) {
        // Rejects null explicitly rather than failing at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fragment's members are injected first, then this class's fields.
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
        instance.mBus = busProvider.get();

        instance.mAppIconLoader = iconLoaderProvider.get();

        instance.mRunningAppsTracker = runningAppsTrackerProvider.get();

        instance.mActivityRouter = activityRouterProvider.get();

        // trackerProvider is read twice: once through BaseFragmentMembersInjector for the base
        // class and again here for mTracker.
        instance.mTracker = trackerProvider.get();

        instance.mMorePackageUtils = morePackageUtilsProvider.get();

        instance.mIgnoredAppHelper = ignoredAppHelperProvider.get();

        instance.mAutomaticForceStopper = automaticForceStopperProvider.get();
    }
}
