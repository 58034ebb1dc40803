package com.avast.android.batterysaver.gdpr;

import android.content.Context;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GdprModule {

    @Provides
    @Singleton
    public GdprService provideGdprService(Context context, BatteryStatsSettings settings, Settings2 consentStore, PremiumService premiumService) {
        return new GdprService(context, settings, consentStore, premiumService);
    }
}
