package com.avast.android.batterysaver.eula;

import dagger.Module;
import dagger.Provides;

@Module
public class EulaModule {

    /**
     * Binds the EulaManager interface to the injected EulaManagerImpl.
     */
    @Provides
    public EulaManager provideEulaManager(EulaManagerImpl impl) {
        return impl;
    }

}
