package com.avast.android.feed.internal.device.di;

import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.dagger.FeedComponent;

import javax.inject.Singleton;

/**
 * Builds the DeviceComponent eagerly in the constructor. ComponentHolder2 must already hold a
 * non-null FeedComponent at that point, or the cast or the builder's null check throws.
 */
@Singleton
public class DeviceComponentProvider implements ParamsComponentProvider {

    private DeviceComponent component;

    public DeviceComponentProvider() {
        initComponent();
    }

    @Override
    public DeviceParamsProvider getParamsComponent() {
        return getComponent();
    }

    public DeviceComponent getComponent() {
        return component;
    }

    private void initComponent() {
        component = DeviceComponent.DeviceComponentFactory.create((FeedComponent) FeedComponentHolder.getComponent());
    }

}
