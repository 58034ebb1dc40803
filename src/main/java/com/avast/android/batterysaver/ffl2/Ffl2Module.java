package com.avast.android.batterysaver.ffl2;

import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class Ffl2Module {

    /**
     * Singleton, so the lazy initialisation inside Ffl2ServiceProvider runs once per component.
     */
    @Provides
    @Singleton
    public FeedbackManager provideFfl2Service(Ffl2ServiceProvider provider) {
        return provider.getService();
    }

}
