package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.AppInfo2;
import com.avast.android.batterysaver.core.CachedIdResolver;
import com.avast.android.batterysaver.core.ChargingParams;
import com.avast.android.batterysaver.core.ChargingParamsImpl;
import com.avast.android.batterysaver.core.ConfigParamsImpl;
import com.avast.android.batterysaver.core.IdResolver;
import com.avast.android.batterysaver.core.NetworkParams;
import com.avast.android.batterysaver.core.NetworkParamsImpl;
import com.avast.android.batterysaver.core.ScreenParams;
import com.avast.android.batterysaver.core.ScreenParamsImpl;
import com.avast.android.batterysaver.core.StatusParams;
import com.avast.android.batterysaver.core.StatusParamsImpl;
import com.avast.android.batterysaver.core.SystemParams;
import com.avast.android.batterysaver.core.SystemParamsImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each interface to its implementation by returning the injected instance unchanged. The
 * single-instance behaviour comes from DaggerDeviceComponent, which wraps every one of these
 * bindings in DoubleCheck.
 */
@Module
public class VanillaParamsModule {

    @Provides
    AppInfo2 provideConfigParams(ConfigParamsImpl impl) {
        return impl;
    }

    @Provides
    IdResolver provideBatteryParams(CachedIdResolver impl) {
        return impl;
    }

    @Provides
    ChargingParams provideChargingParams(ChargingParamsImpl impl) {
        return impl;
    }

    @Provides
    ScreenParams provideScreenParams(ScreenParamsImpl impl) {
        return impl;
    }

    @Provides
    StatusParams provideStatusParams(StatusParamsImpl impl) {
        return impl;
    }

    @Provides
    NetworkParams provideNetworkParams(NetworkParamsImpl impl) {
        return impl;
    }

    @Provides
    SystemParams provideSystemParams(SystemParamsImpl impl) {
        return impl;
    }

}
