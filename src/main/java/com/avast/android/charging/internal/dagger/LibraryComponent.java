package com.avast.android.charging.internal.dagger;

import com.avast.android.charging.Charging;
import com.avast.android.charging.ChargingActivity;
import com.avast.android.charging.ChargingFragment;
import com.avast.android.charging.ChargingManager;
import com.avast.android.charging.DefaultChargingFragment;
import com.avast.android.charging.UserPresentReceiver;
import com.avast.android.charging.receiver.BatteryMonitorReceiver;
import com.avast.android.charging.settings.SettingsChargingScreenFragment;
import com.avast.android.charging.weather.WeatherFeedActivity;
import com.avast.android.charging.weather.WeatherFeedFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface LibraryComponent {

    // The overload is chosen by the static type at the call site: a DefaultChargingFragment passed
    // as a ChargingFragment gets only the base-class fields.
    void inject(ChargingActivity activity);

    void inject(ChargingManager chargingManager);

    void inject(WeatherFeedActivity weatherFeedActivity);

    void inject(Charging charging);

    void inject(ChargingFragment chargingFragment);

    void inject(DefaultChargingFragment defaultChargingFragment);

    void inject(SettingsChargingScreenFragment settingsChargingScreenFragment);

    void inject(WeatherFeedFragment weatherFeedFragment);

    void inject(BatteryMonitorReceiver receiver);

    void inject(UserPresentReceiver receiver);
}
