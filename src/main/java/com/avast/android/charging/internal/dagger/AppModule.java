package com.avast.android.charging.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.charging.ChargingConfig;
import com.avast.android.charging.EventBusIndex;
import com.avast.android.charging.settings.DefaultSettings;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.tracking.BurgerTracker;
import com.avast.android.feed.Feed;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger module exposing the library's shared objects; most bindings are singletons within the
 * component.
 */
@Module
public class AppModule {
    private static final String SHARED_PREFERENCES_FILE = "charging_preferences";

    protected final Context mContext;
    protected final ChargingConfig mConfig;

    /**
     * The context is read from the config once here, so both bindings come from the same config.
     */
    public AppModule(ChargingConfig config) {
        mConfig = config;
        mContext = config.getContext();
    }

    @Singleton
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @Singleton
    @Provides
    public ChargingConfig provideConfig() {
        return mConfig;
    }

    /**
     * One bus per component, built with the generated subscriber index so handlers are found
     * without runtime reflection.
     */
    @Singleton
    @Provides
    public EventBus provideEventBus() {
        return EventBus.builder()
                .addIndex(new EventBusIndex())
                .sendSubscriberExceptionEvent(false)
                .logNoSubscriberMessages(false)
                .logSubscriberExceptions(false)
                .sendNoSubscriberEvent(false)
                .build();
    }

    /**
     * Qualified by name so other SharedPreferences bindings can coexist; the file is private to
     * the app.
     */
    @Singleton
    @Provides
    @Named("preferences")
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Binds the Settings interface to the injected DefaultSettings instance.
     */
    @Singleton
    @Provides
    public Settings provideSettings(DefaultSettings settings) {
        return settings;
    }

    /**
     * Unscoped, so every injection calls getInstance again; whether that returns the same object
     * is up to FeedbackManager.
     */
    @Provides
    public FeedbackManager provideFfl2() {
        return FeedbackManager.getInstance();
    }

    @Singleton
    @Provides
    public Feed provideFeed() {
        return Feed.getInstance();
    }

    @Singleton
    @Provides
    public BurgerTracker provideBurgerTracker(ChargingConfig config) {
        return new BurgerTracker(config.getBurger());
    }
}
