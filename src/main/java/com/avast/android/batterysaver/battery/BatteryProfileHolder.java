package com.avast.android.batterysaver.battery;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the built-in "super_draining" profile.
 */
@Singleton
public class BatteryProfileHolder {

    private static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Built once when the class loads and shared by every holder instance. The holder itself keeps
     * no per-instance state.
     */
    private static final Profile SUPER_DRAINING_PROFILE = buildSuperDrainingProfile();

    @Inject
    public BatteryProfileHolder() {

    }

    /**
     * Returns the built-in "super_draining" profile.
     */
    public Profile getSuperDrainingProfile() {
        return SUPER_DRAINING_PROFILE;
    }

    /**
     * Turns on every radio, GPS and Bluetooth, with manual brightness at full. This gives the
     * profile with the highest drain.
     */
    private static Profile buildSuperDrainingProfile() {
        final Profile.ProfileBuilder builder = Profile.newBuilder();
        builder.setName("super_draining");

        final Profile.SystemSettings.SystemSettingsBuilder settings = Profile.SystemSettings.newBuilder();
        settings.setBluetoothOn(true);
        settings.setMobileDataOn(true);
        settings.setGpsOn(true);
        settings.setWifiMode(Profile.SystemSettings.WifiMode.WIFI_ON);
        settings.setBrightnessMode(Profile.SystemSettings.BrightnessMode.BRIGHTNESS_MANUAL);
        // 255 is the top of Android's 0–255 manual brightness range.
        settings.setBrightnessLevel(255);
        settings.setScreenTimeout(1800);
        builder.setSystemSettings(settings);

        final Profile.NetworkRule.NetworkRuleBuilder network = Profile.NetworkRule.newBuilder();
        network.setInternetMode(Profile.NetworkRule.InternetMode.INTERNET_ON);
        network.setPreferWifi(true);
        network.setScheduleInterval(0);
        network.setOnForTime(0);
        network.setBluetoothMode(Profile.NetworkRule.BluetoothMode.BLUETOOTH_ON);
        network.setQuickSync(true);
        builder.setNetwork(network);


        return builder.build();
    }
}
