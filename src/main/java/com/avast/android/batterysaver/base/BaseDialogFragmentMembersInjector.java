package com.avast.android.batterysaver.base;

import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for BaseDialogFragment; it sets only the tracker field.
 */
public final class BaseDialogFragmentMembersInjector implements MembersInjector<BaseDialogFragment> {

    private final Provider<Tracker> trackerProvider;

    public BaseDialogFragmentMembersInjector(Provider<Tracker> trackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(BaseDialogFragment instance) {
        injectFields(instance);
    }

    public static MembersInjector<BaseDialogFragment> create(Provider<Tracker> trackerProvider) {
        return new BaseDialogFragmentMembersInjector(trackerProvider);
    }

    /**
     * Throws on a null instance; otherwise the tracker is replaced on every call.
     */
    public void injectFields(BaseDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mTracker = trackerProvider.get();
    }
}
