package com.avast.android.batterysaver.app.profile.dialog;

import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.util.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ProfileMapFragment's injected fields: members declared by BaseFragment first, then
 * mLocationUtil.
 */
public final class ProfileMapFragment_MembersInjector implements MembersInjector<ProfileMapFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<LocationUtil> mLocationUtilProvider;

    public ProfileMapFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
                                              Provider<LocationUtil> mLocationUtilProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert mLocationUtilProvider != null;
        this.mLocationUtilProvider = mLocationUtilProvider;
    }

    @Override
    public void injectMembers(ProfileMapFragment instance) {
        // A null instance is rejected before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // mLocationUtil is taken from the provider on every injectMembers call.
        instance.mLocationUtil = mLocationUtilProvider.get();
    }

    public static MembersInjector<ProfileMapFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<LocationUtil> mLocationUtilProvider) {
        return new ProfileMapFragment_MembersInjector(baseInjector, mLocationUtilProvider);
    }
}
