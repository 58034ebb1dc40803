package com.avast.android.batterysaver.forcestop;

import android.content.Context;

import com.avast.android.batterysaver.forcestop.accessibility.ForceStopAccessibilityService;
import com.avast.android.taskkiller.TaskKiller;
import com.avast.android.taskkiller.TaskKillerConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ForceStopModule {

    /**
     * Singleton because TaskKiller.init is called once here; AutomaticForceStopper takes its
     * stopper from this instance and registers as its listener.
     */
    @Provides
    @Singleton
    TaskKiller provideTaskKiller(Context context) {
        return TaskKiller.init(context,
                TaskKillerConfig.builder()
                        .setMode(2)
                        .setAccessibilityServiceClass(ForceStopAccessibilityService.class)
                        .setEnabled(true)
                        .build()
        );
    }
}
