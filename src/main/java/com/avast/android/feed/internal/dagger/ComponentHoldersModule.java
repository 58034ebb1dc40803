package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.internal.device.di.DeviceComponentProvider;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;
import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolder;
import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolderImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides component holders.
 */
@Module
public class ComponentHoldersModule {

    /**
     * Both holders are singletons, so every injection site shares one instance of each.
     */
    @Provides
    @Singleton
    public ParamsComponentProvider provideDeviceComponentHolder() {
        return new DeviceComponentProvider();
    }

    @Provides
    @Singleton
    public PartnerIdComponentHolder providePartnerComponentHolder() {
        return new PartnerIdComponentHolderImpl();
    }
}
