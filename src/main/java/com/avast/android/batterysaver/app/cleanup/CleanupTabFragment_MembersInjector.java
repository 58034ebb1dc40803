package com.avast.android.batterysaver.app.cleanup;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects CleanupTabFragment. Every field is resolved at injection time except the
 * FeedParamsBuilder.
 */
public final class CleanupTabFragment_MembersInjector implements MembersInjector<CleanupTabFragment> {
    private final Provider<Tracker> trackerProvider;

    private final Provider<EventBus> busProvider;

    private final Provider<Feed> feedProvider;

    private final Provider<FeedAdHelper> feedHelperProvider;

    private final Provider<FeedParamsBuilder> feedParamsBuilderProvider;

    private final Provider<Settings2> settingsProvider;

    private final Provider<Router> activityRouterProvider;

    /**
     * Null providers are caught only when assertions are enabled. Otherwise the failure surfaces
     * in injectFields.
     */
    public CleanupTabFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<Feed> feedProvider, Provider<FeedAdHelper> feedHelperProvider, Provider<FeedParamsBuilder> feedParamsBuilderProvider, Provider<Settings2> settingsProvider, Provider<Router> activityRouterProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert feedProvider != null;
        this.feedProvider = feedProvider;
        assert feedHelperProvider != null;
        this.feedHelperProvider = feedHelperProvider;
        assert feedParamsBuilderProvider != null;
        this.feedParamsBuilderProvider = feedParamsBuilderProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert activityRouterProvider != null;
        this.activityRouterProvider = activityRouterProvider;
    }

    @Override
    public void injectMembers(CleanupTabFragment instance) {
        injectFields(instance);
    }

    public static MembersInjector<CleanupTabFragment> create(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<Feed> feedProvider, Provider<FeedAdHelper> feedHelperProvider, Provider<FeedParamsBuilder> feedParamsBuilderProvider, Provider<Settings2> settingsProvider, Provider<Router> activityRouterProvider) {
        return new CleanupTabFragment_MembersInjector(trackerProvider, busProvider, feedProvider, feedHelperProvider, feedParamsBuilderProvider, settingsProvider, activityRouterProvider);
    }

    public void injectFields(CleanupTabFragment instance) {
        // Throws before touching any provider, so a null instance causes no side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class tracker is injected before the subclass fields are assigned.
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
        instance.mBus = busProvider.get();
        instance.mTracker = trackerProvider.get();
        instance.mFeed = feedProvider.get();
        instance.mFeedHelper = feedHelperProvider.get();
        // Wrapped lazily, so the builder is created on its first get() in startSafeClean and
        // reused afterwards.
        instance.mFeedParamsBuilderLazy = DoubleCheck.lazy(feedParamsBuilderProvider);
        instance.mSettings = settingsProvider.get();
        instance.mActivityRouter = activityRouterProvider.get();
    }
}
