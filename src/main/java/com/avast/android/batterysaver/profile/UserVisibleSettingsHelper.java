package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.proto.BatterySaverProto;

/**
 * Profile helper for building user visible settings based on device settings
 * and applying user visible settings.
 */
public class UserVisibleSettingsHelper {
    /**
     * Derives Internet and InternetType from the Wi-Fi state, auto rotation and screen-off
     * internet state. This mutates profileBuilder in place and may also rewrite the Wi-Fi state.
     * Other user-visible fields are kept.
     */
    public static void updateUserVisibleSettings(BatterySaverProto.Profile.Builder profileBuilder) {
        BatterySaverProto.Profile.UserVisibleSettings.Builder userVisibleSettingsBuilder = profileBuilder.getUserVisibleSettings().toBuilder();
        BatterySaverProto.Profile.DeviceSettings deviceSettings = profileBuilder.getDeviceSettings();
        BatterySaverProto.Profile.ScreenOffSettings screenOffSettings = profileBuilder.getScreenOffSettings();

        switch (deviceSettings.getWifiState()) {
            case WIFI_ON:
                // Wifi on
                if (deviceSettings.getAutoRotateEnabled()) {
                    switch (screenOffSettings.getInternetState()) {
                        case INTERNET_ON:
                            userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.ALWAYS_ON);
                    userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_AND_DATA);
                    break;

                case INTERNET_PERIODIC:
                case INTERNET_OFF:
                    userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.OPTIMIZED);
                    userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_AND_DATA);

                    // WIFI_ON with periodic or off internet is normalized to WIFI_AUTO. That
                    // matches what applyUserVisibleSettings produces for OPTIMIZED, so a round
                    // trip is stable.
                    BatterySaverProto.Profile.DeviceSettings.Builder deviceSettingsBuilder = deviceSettings.toBuilder();
                    deviceSettingsBuilder.setWifiState(BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO);
                    profileBuilder.setDeviceSettings(deviceSettingsBuilder);
                    break;
            } // Internet state
        } else {
            switch (screenOffSettings.getInternetState()) {
                case INTERNET_ON:
                    userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.ALWAYS_ON);
                    userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_ONLY);
                    break;

                case INTERNET_PERIODIC:
                case INTERNET_OFF:
                    userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.OPTIMIZED);
                    userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_ONLY);

                    BatterySaverProto.Profile.DeviceSettings.Builder deviceSettingsBuilder = deviceSettings.toBuilder();
                    deviceSettingsBuilder.setWifiState(BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO);
                    profileBuilder.setDeviceSettings(deviceSettingsBuilder);
                    break;
            } // Internet state
        }
        break;


        // WIFI_AUTO is always shown as OPTIMIZED, whatever the screen-off internet state.
        case WIFI_AUTO:
            // Auto wifi
            if (deviceSettings.getAutoRotateEnabled()) {
                userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.OPTIMIZED);
                userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_AND_DATA);
            } else {
                userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.OPTIMIZED);
                userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_ONLY);
            }
            break;


        case WIFI_OFF:
            // Wifi off
            if (deviceSettings.getAutoRotateEnabled()) {
                switch (screenOffSettings.getInternetState()) {
                    case INTERNET_ON:
                        userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.ALWAYS_ON);
                        userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.DATA_ONLY);
                        break;

                    case INTERNET_PERIODIC:
                    case INTERNET_OFF:
                        userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.OPTIMIZED);
                        userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.DATA_ONLY);
                        break;
                } // Internet state
            } else {
                userVisibleSettingsBuilder.setInternet(BatterySaverProto.Profile.UserVisibleSettings.Internet.ALWAYS_OFF);
                userVisibleSettingsBuilder.setInternetType(BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_ONLY);
            }
            break;
    } // Wifi state


        profileBuilder.setUserVisibleSettings(userVisibleSettingsBuilder);
    }

    /**
     * Inverse of updateUserVisibleSettings: writes the Wi-Fi state, auto rotation and internet
     * state back into the profile. Example: ALWAYS_ON with DATA_ONLY gives WIFI_OFF, auto rotation
     * on and INTERNET_ON, which maps back to the same pair.
     */
    public static void applyUserVisibleSettings(BatterySaverProto.Profile.Builder profileBuilder, BatterySaverProto.Profile.ScreenOffSettings.InternetState defaultInternetState) {
        BatterySaverProto.Profile.DeviceSettings.Builder deviceSettingsBuilder = profileBuilder.getDeviceSettings().toBuilder();
        BatterySaverProto.Profile.ScreenOffSettings.Builder screenOffSettingsBuilder = profileBuilder.getScreenOffSettings().toBuilder();


        Boolean autoRotate = null;
        BatterySaverProto.Profile.DeviceSettings.WifiState wifiState = null;
        // OPTIMIZED never sets an internet state, so it takes defaultInternetState. A null default
        // leaves the existing value.
        BatterySaverProto.Profile.ScreenOffSettings.InternetState internetState = defaultInternetState;
        BatterySaverProto.Profile.UserVisibleSettings userVisibleSettings = profileBuilder.getUserVisibleSettings();


        switch (userVisibleSettings.getInternet()) {
            case ALWAYS_ON:
                internetState = BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_ON;

                // An unrecognized type here still writes INTERNET_ON, but leaves the Wi-Fi state
                // and auto rotation untouched.
                switch (userVisibleSettings.getInternetType()) {
                    case WIFI_ONLY:
                        wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON;
                        autoRotate = false;
                        break;

                    case WIFI_AND_DATA:
                        wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON;
                        autoRotate = true;
                        break;

                    case DATA_ONLY:
                        wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_OFF;
                        autoRotate = true;
                        break;

                    default:
                        break;
                } // Internet type
                break;

            case OPTIMIZED:
                switch (userVisibleSettings.getInternetType()) {
                    case WIFI_ONLY:
                        wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO;
                        autoRotate = false;
                        break;

                    case WIFI_AND_DATA:
                        wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO;
                        autoRotate = true;
                        break;

                    case DATA_ONLY:
                        wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_OFF;
                        autoRotate = true;
                        break;

                    default:
                        break;
                } // Internet type
                break;

            case ALWAYS_OFF:
                internetState = BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_OFF;
                wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_OFF;
                autoRotate = false;
                break;

            default:
                // An unrecognized Internet value also drops the default, so nothing at all is
                // written.
                internetState = null;
                break;
        }

        // Apply all the results
        if (wifiState != null) {
            deviceSettingsBuilder.setWifiState(wifiState);
        }

        if (autoRotate != null) {
            deviceSettingsBuilder.setAutoRotateEnabled(autoRotate);
        }

        if (internetState != null) {
            screenOffSettingsBuilder.setInternetState(internetState);
        }
        // The builders are copies, so without these set calls every change above would be lost.
        profileBuilder.setDeviceSettings(deviceSettingsBuilder);
        profileBuilder.setScreenOffSettings(screenOffSettingsBuilder);
    }
}
