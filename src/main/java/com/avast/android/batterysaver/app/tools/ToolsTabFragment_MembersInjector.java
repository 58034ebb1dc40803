package com.avast.android.batterysaver.app.tools;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolsTabFragment_MembersInjector implements MembersInjector<ToolsTabFragment> {
    private final Provider<Tracker> trackerProvider;

    private final Provider<Router> activityRouterProvider;

    private final Provider<StatDao> statDaoProvider;

    private final Provider<PremiumService> premiumServiceProvider;

    private final Provider<TimeFormatter> timeUtilProvider;

    public ToolsTabFragment_MembersInjector(
            Provider<Tracker> trackerProvider,
            Provider<Router> activityRouterProvider,
            Provider<StatDao> statDaoProvider,
            Provider<PremiumService> premiumServiceProvider,
            Provider<TimeFormatter> timeUtilProvider) {
        // Java assert only runs with assertions enabled. Otherwise a null provider surfaces later,
        // at get().
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert activityRouterProvider != null;
        this.activityRouterProvider = activityRouterProvider;
        assert statDaoProvider != null;
        this.statDaoProvider = statDaoProvider;
        assert premiumServiceProvider != null;
        this.premiumServiceProvider = premiumServiceProvider;
        assert timeUtilProvider != null;
        this.timeUtilProvider = timeUtilProvider;
    }

    public static MembersInjector<ToolsTabFragment> create(
            Provider<Tracker> trackerProvider,
            Provider<Router> activityRouterProvider,
            Provider<StatDao> statDaoProvider,
            Provider<PremiumService> premiumServiceProvider,
            Provider<TimeFormatter> timeUtilProvider) {
        return new ToolsTabFragment_MembersInjector(
                trackerProvider,
                activityRouterProvider,
                statDaoProvider,
                premiumServiceProvider,
                timeUtilProvider);
    }

    @Override
    public void injectMembers(ToolsTabFragment instance) {
        // Rejects a null fragment before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // trackerProvider feeds both the base fragment's tracker and mTracker. They are the same
        // object only if the provider returns the same instance.
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
        instance.mActivityRouter = activityRouterProvider.get();
        instance.mStatDao = statDaoProvider.get();
        instance.mTracker = trackerProvider.get();
        instance.mPremiumService = premiumServiceProvider.get();
        instance.mTimeUtil = timeUtilProvider.get();
    }
}
