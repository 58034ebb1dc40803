package com.avast.android.batterysaver.adc;

import android.os.Bundle;

import com.avast.android.adc.Adc;
import com.avast.android.batterysaver.core.NotificationCenterExtension;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

/**
 * Contributes one extension to the Dagger set of notification-center extensions. Push commands
 * that reach it are passed on to the Adc singleton.
 */
@Module
public class AdcModule {

    @Provides
    @IntoSet
    public NotificationCenterExtension provideListener() {
        return listener;
    }

    /**
     * Static, so every provision hands out the same instance.
     */
    private static final NotificationCenterExtension listener = new NotificationCenterExtension() {
        @Override
        public void onMessage(String type, Bundle data) {
            Adc.getInstance().handlePushCommand(type, data);
        }

        @Override
        public String getModuleId() {
            return "ADC";
        }
    };
}
