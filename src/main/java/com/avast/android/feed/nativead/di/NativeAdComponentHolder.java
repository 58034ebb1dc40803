package com.avast.android.feed.nativead.di;

import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.dagger.FeedComponent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds its component in the constructor. ComponentHolder2 must already hold a FeedComponent at
 * that point, or the cast throws ClassCastException.
 */
@Singleton
public class NativeAdComponentHolder {

    private VanillaNativeAdComponent component;

    @Inject
    public NativeAdComponentHolder() {
        initComponent();
    }

    public NativeAdDownloaders getComponent() {
        return component;
    }

    private void initComponent() {
        component = VanillaNativeAdComponent.VanillaNativeAdComponentFactory.create((FeedComponent) FeedComponentHolder.getComponent());
    }
}
