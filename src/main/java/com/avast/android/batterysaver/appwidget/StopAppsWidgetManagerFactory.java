package com.avast.android.batterysaver.appwidget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopAppsWidgetManagerFactory implements Factory<StopAppsWidgetManager> {
    private final Provider<Context> contextProvider;

    public StopAppsWidgetManagerFactory(Provider<Context> contextProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider fails later,
        // in newInstance.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public StopAppsWidgetManager get() {
        return newInstance();
    }

    public StopAppsWidgetManager newInstance() {
        StopAppsWidgetManager instance = new StopAppsWidgetManager(contextProvider.get());
        return instance;
    }

    public static Factory<StopAppsWidgetManager> create(Provider<Context> contextProvider) {
        return new StopAppsWidgetManagerFactory(contextProvider);
    }
}
