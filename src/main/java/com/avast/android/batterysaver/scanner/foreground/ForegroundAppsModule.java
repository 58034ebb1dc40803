package com.avast.android.batterysaver.scanner.foreground;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Injection module for foreground apps classes.
 */
@Module
public class ForegroundAppsModule {

    /**
     * The service injects these by name. A renamed qualifier must match its injection site.
     */
    @Provides
    @Named("app_type_messenger")
    @Singleton
    ForegroundApps provideMessengers() {
        // Built directly because it needs no dependencies. The other two come from constructors
        // that take a Bus.
        return new Messengers();
    }

    @Provides
    @Named("app_type_music_streamer")
    @Singleton
    ForegroundApps provideMusicStreamers(MusicStreamers streamers) {
        return streamers;
    }

    @Provides
    @Named("app_type_all")
    @Singleton
    ForegroundApps provideAllApps(AllApps allApps) {
        return allApps;
    }

}
