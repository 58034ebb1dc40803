package com.avast.android.batterysaver.chargingscreen;

import com.avast.android.charging.Charging;

import dagger.Module;
import dagger.Provides;

@Module
public class ChargingScreenModule {

    @Provides
    Charging provideCharging(ChargingController chargingController) {
        // Calling getCharging() runs initialize() first, so the SDK is initialized here once the
        // EULA is accepted.
        return chargingController.getCharging();
    }
}
