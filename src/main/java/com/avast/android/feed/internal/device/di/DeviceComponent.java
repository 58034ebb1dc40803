package com.avast.android.feed.internal.device.di;

import com.avast.android.feed.internal.dagger.FeedComponent;

import dagger.Component;

/**
 * Depends on FeedComponent for Context and PackageManager. All device parameters come from
 * VanillaParamsModule.
 */
@Component(modules = {VanillaParamsModule.class}, dependencies = {FeedComponent.class})
public interface DeviceComponent extends DeviceParamsProvider {

    final class DeviceComponentFactory {

        /**
         * Package-private entry point. Passing null fails in the builder with
         * NullPointerException.
         */
        static DeviceComponent create(FeedComponent feedComponent) {
            return DaggerDeviceComponent.builder().feedComponent(feedComponent).build();
        }
    }
}
