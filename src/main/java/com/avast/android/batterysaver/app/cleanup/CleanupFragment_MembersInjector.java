package com.avast.android.batterysaver.app.cleanup;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects CleanupFragment. Both trackers are wrapped lazily, so neither provider runs until the
 * field is first read.
 */
public final class CleanupFragment_MembersInjector implements MembersInjector<CleanupFragment> {
    private final Provider<Tracker> trackerProvider;

    private final Provider<FacebookTracker> facebookTrackerProvider;

    public CleanupFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<FacebookTracker> facebookTrackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert facebookTrackerProvider != null;
        this.facebookTrackerProvider = facebookTrackerProvider;
    }

    @Override
    public void injectMembers(CleanupFragment instance) {
        injectFields(instance);
    }

    public static MembersInjector<CleanupFragment> create(
            Provider<Tracker> trackerProvider, Provider<FacebookTracker> facebookTrackerProvider) {
        return new CleanupFragment_MembersInjector(trackerProvider, facebookTrackerProvider);
    }

    public void injectFields(CleanupFragment instance) {
        // Fails before any field is written, so a null instance is never partly injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected first, then this class's own fields.
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
        // DoubleCheck.lazy calls the provider on the first get() and returns the cached value
        // afterwards.
        instance.mTracker = DoubleCheck.lazy(trackerProvider);
        instance.mFacebookTracker = DoubleCheck.lazy(facebookTrackerProvider);
    }
}
