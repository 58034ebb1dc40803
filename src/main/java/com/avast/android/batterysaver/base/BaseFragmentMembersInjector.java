package com.avast.android.batterysaver.base;

import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for BaseFragment; the tracker is its only injected field.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {

    private final Provider<Tracker> trackerProvider;

    public BaseFragmentMembersInjector(Provider<Tracker> trackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        injectFields(instance);
    }

    public static MembersInjector<BaseFragment> create(Provider<Tracker> trackerProvider) {
        return new BaseFragmentMembersInjector(trackerProvider);
    }

    /**
     * Throws on a null instance; otherwise the tracker is replaced on every call.
     */
    public void injectFields(BaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mTracker = trackerProvider.get();
    }

    /**
     * Static setter for the same field, without the null check.
     */
    public static void injectTracker(BaseFragment instance, Provider<Tracker> trackerProvider) {
        instance.mTracker = trackerProvider.get();
    }
}
