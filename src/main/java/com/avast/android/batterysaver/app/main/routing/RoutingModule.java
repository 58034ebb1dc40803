package com.avast.android.batterysaver.app.main.routing;

import android.content.Context;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RoutingModule {

    /**
     * Binds Router to DefaultRouter, with one instance per component. The Lazy is resolved at
     * once, so DefaultRouter is built when Router is first provided.
     */
    @Provides
    @Singleton
    public Router provideRouter(Context context, Lazy<DefaultRouter> routerLazy) {
        return routerLazy.get();
    }
}
