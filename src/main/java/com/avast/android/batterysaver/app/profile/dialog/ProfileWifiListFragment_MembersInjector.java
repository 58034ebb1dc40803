package com.avast.android.batterysaver.app.profile.dialog;

import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.device.settings.toggle.Wifi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

/**
 * Fills ProfileWifiListFragment's injected fields: members declared by BaseFragment first, then
 * mWifi.
 */
public final class ProfileWifiListFragment_MembersInjector implements MembersInjector<ProfileWifiListFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<Wifi> mWifiProvider;

    public ProfileWifiListFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
                                                   Provider<Wifi> mWifiProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert mWifiProvider != null;
        this.mWifiProvider = mWifiProvider;
    }

    @Override
    public void injectMembers(ProfileWifiListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // Wifi is not created here. The first mWifi.get(), made in startLoading, obtains it, and
        // later calls on this fragment reuse that instance.
        instance.mWifi = DoubleCheckLazy.create(mWifiProvider);
    }

    public static MembersInjector<ProfileWifiListFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<Wifi> mWifiProvider) {
        return new ProfileWifiListFragment_MembersInjector(baseInjector, mWifiProvider);
    }
}
