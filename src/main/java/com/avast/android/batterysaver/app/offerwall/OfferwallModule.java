package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.offerwall.OfferwallConfig;
import com.avast.android.offerwall.OfferwallConfigFactory;
import com.avast.android.offerwall.OfferwallLogger;
import com.avast.android.offerwall.OfferwallTracker;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each offerwall interface to its Abs* class by returning the injected instance unchanged.
 * The Abs* types must therefore be obtainable from the graph themselves.
 */
@Module
public class OfferwallModule {

    @Provides
    OfferwallTracker provideOfferwallTracker(AbsOfferwallTracker impl) {
        return impl;
    }

    @Provides
    OfferwallLogger provideOfferwallLogger(AbsOfferwallLogger impl) {
        return impl;
    }

    @Provides
    OfferwallConfig provideOfferwallConfig(AbsOfferwallConfig impl) {
        return impl;
    }

    @Provides
    OfferwallConfigFactory provideOfferwallConfigFactory(AbsOfferwallConfigFactory impl) {
        return impl;
    }

}
