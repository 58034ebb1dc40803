package com.avast.android.batterysaver.base;

import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for BaseListDialogFragment; it sets only the tracker field.
 */
public final class BaseListDialogFragmentMembersInjector implements MembersInjector<BaseListDialogFragment> {

    private final Provider<Tracker> trackerProvider;

    public BaseListDialogFragmentMembersInjector(Provider<Tracker> trackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(BaseListDialogFragment instance) {
        injectFields(instance);
    }

    public static MembersInjector<BaseListDialogFragment> create(Provider<Tracker> trackerProvider) {
        return new BaseListDialogFragmentMembersInjector(trackerProvider);
    }

    /**
     * Throws on a null instance; otherwise the tracker is replaced on every call.
     */
    public void injectFields(BaseListDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mTracker = trackerProvider.get();
    }
}
