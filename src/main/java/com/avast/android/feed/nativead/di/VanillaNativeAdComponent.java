package com.avast.android.feed.nativead.di;

import com.avast.android.feed.internal.dagger.FeedComponent;

import dagger.Component;

/**
 * Takes its context, config, event bus and timeout from the FeedComponent, which must be supplied
 * before building.
 */
@Component(dependencies = FeedComponent.class, modules = VanillaNativeAdModule.class)
public interface VanillaNativeAdComponent extends NativeAdDownloaders {

    final class VanillaNativeAdComponentFactory {
        /**
         * Throws NullPointerException if feedComponent is null.
         */
        static VanillaNativeAdComponent create(FeedComponent feedComponent) {
            return VanillaNativeAdComponentImpl.builder().dependency(feedComponent).build();
        }
    }
}
