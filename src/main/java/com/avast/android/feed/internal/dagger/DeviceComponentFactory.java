package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComponentFactory implements Factory<ParamsComponentProvider> {
    private final ComponentHoldersModule module;

    public DeviceComponentFactory(ComponentHoldersModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ParamsComponentProvider get() {
        // The ParamsComponentProvider comes from provideDeviceComponentHolder. Null throws
        // NullPointerException, and each get() asks the module again rather than caching.
        return Preconditions.checkNotNull(
            module.provideDeviceComponentHolder(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ParamsComponentProvider> create(ComponentHoldersModule module) {
        return new DeviceComponentFactory(module);
    }
}
