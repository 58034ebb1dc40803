package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;
import com.avast.android.burger.internal.scheduling.JobScheduler2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SchedulerModule {

    /**
     * One scheduler per component. It gets the holder rather than a fixed config.
     */
    @Provides
    @Singleton
    public BurgerScheduler provideScheduler(Context context, ConfigHolder configHolder) {
        return new JobScheduler2(context, configHolder);
    }

}
