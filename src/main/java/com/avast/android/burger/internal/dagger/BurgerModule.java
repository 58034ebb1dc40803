package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.batterysaver.core.BurgerPreferences;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.ProfileRuleSet;
import com.avast.android.batterysaver.core.RecordFilter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Keeps the Context passed at construction and exposes it to the graph.
 */
@Module(includes = {
        ConfigModule.class,
        AnalyticsModule.class,
        SchedulerModule.class
})
public class BurgerModule {

    private final Context context;

    public BurgerModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    // One preferences-backed storage per component.
    @Provides
    @Singleton
    public BurgerStorage provideSettings(Context context) {
        return new BurgerPreferences(context);
    }

    // One RecordFilter per component, created with a null argument.
    @Provides
    @Singleton
    public RecordFilter provideJobQueue() {
        return new ProfileRuleSet(null);
    }

}
