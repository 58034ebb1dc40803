package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.SystemSettings;

/**
 * Rules for converting between a profile's system settings and its connectivity rule.
 */
public class ProfileConverter {

    /**
     * Derives the connectivity rule from the profile's system settings and network rule.
     *
     * @param profile profile builder to update
     */
    public static void resolveProfile(Profile.ProfileBuilder profile) {
        // Fields not set below keep their previous values when the copy is written back.
        Profile.ConnectivityRule.ConnectivityRuleBuilder connectivityBuilder = profile.getConnectivity().toBuilder();
        SystemSettings metadata = profile.getSystemSettings();
        Profile.NetworkRule network = profile.getNetwork();

        // Maps wifi mode, GPS flag and internet mode to a sync mode and network type. A switch on
        // a null enum throws a NullPointerException, and an unlisted value leaves the connectivity
        // rule unchanged.
        switch (metadata.getWifiMode()) {
            case WIFI_ON:
                // Example: WIFI_ON, GPS on and INTERNET_PERIODIC give OPTIMIZED with
                // WIFI_AND_DATA, and the wifi mode becomes WIFI_AUTO.
                if (metadata.isGpsOn()) {
                    switch (network.getInternetMode()) {
                        case INTERNET_ON:
                            connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.ALWAYS_ON);
                            connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.WIFI_AND_DATA);
                            break;
                        case INTERNET_PERIODIC:
                        case INTERNET_OFF:
                            connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.OPTIMIZED);
                            connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.WIFI_AND_DATA);

                            // Rewriting the wifi mode to WIFI_AUTO matches what applyProfileRules
                            // derives for OPTIMIZED.
                            SystemSettings.SystemSettingsBuilder sys = metadata.toBuilder();
                            sys.setWifiMode(SystemSettings.WifiMode.WIFI_AUTO);
                            profile.setSystemSettings(sys);
                            break;
                    }
                } else {
                    switch (network.getInternetMode()) {
                        case INTERNET_ON:
                            connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.ALWAYS_ON);
                            connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.WIFI_ONLY);
                            break;
                        case INTERNET_PERIODIC:
                        case INTERNET_OFF:
                            connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.OPTIMIZED);
                            connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.WIFI_ONLY);

                            // Same rewrite as the GPS-on branch, for the wifi-only case.
                            SystemSettings.SystemSettingsBuilder sys = metadata.toBuilder();

                            sys.setWifiMode(SystemSettings.WifiMode.WIFI_AUTO);
                            profile.setSystemSettings(sys);
                            break;
                    }
                }

                break;
            // In auto mode the internet mode is ignored; the sync mode is always OPTIMIZED.
            case WIFI_AUTO:
                if (metadata.isGpsOn()) {
                    connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.OPTIMIZED);
                    connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.WIFI_AND_DATA);
                } else {
                    connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.OPTIMIZED);
                    connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.WIFI_ONLY);
                }
                break;
            case WIFI_OFF:
                // With wifi off, GPS on selects DATA_ONLY; the wifi mode itself is left alone.
                if (metadata.isGpsOn()) {
                    switch (network.getInternetMode()) {
                        case INTERNET_ON:
                            connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.ALWAYS_ON);
                            connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.DATA_ONLY);
                            break;
                        case INTERNET_PERIODIC:
                        case INTERNET_OFF:
                            connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.OPTIMIZED);
                            connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.DATA_ONLY);
                            break;
                    }
                } else {
                    // Wifi and GPS both off means no connectivity. applyProfileRules ignores the
                    // network type under ALWAYS_OFF.
                    connectivityBuilder.setSyncMode(Profile.ConnectivityRule.SyncMode.ALWAYS_OFF);
                    connectivityBuilder.setNetworkType(Profile.ConnectivityRule.NetworkType.WIFI_ONLY);
                }
                break;
        }
        profile.setConnectivity(connectivityBuilder);
    }

    /**
     * Derives the system settings and network rule from the profile's connectivity rule.
     */
    public static void applyProfileRules(Profile.ProfileBuilder profile, Profile.NetworkRule.InternetMode internetMode) {
        // Works on copies; only the values computed below overwrite them.
        SystemSettings.SystemSettingsBuilder metadata = profile.getSystemSettings().toBuilder();
        Profile.NetworkRule.NetworkRuleBuilder networkBuilder = profile.getNetwork().toBuilder();
        // A null wifiMode or gpsOn means the setting is left as it is.
        SystemSettings.WifiMode wifiMode = null;
        Boolean gpsOn = null;

        // Optimize internet and wifi state
        switch (profile.getConnectivity().getSyncMode()) {
            case ALWAYS_ON:
                // Never disable internet in SyncMode.ALWAYS_ON
                internetMode = Profile.NetworkRule.InternetMode.INTERNET_ON;

                // The network type alone picks wifi and GPS: WIFI_ONLY gives WIFI_ON with GPS off.
                switch (profile.getConnectivity().getNetworkType()) {
                    case WIFI_ONLY:
                        wifiMode = SystemSettings.WifiMode.WIFI_ON;
                        gpsOn = false;
                        break;
                    case WIFI_AND_DATA:
                        wifiMode = SystemSettings.WifiMode.WIFI_ON;
                        gpsOn = true;
                        break;
                    case DATA_ONLY:
                        wifiMode = SystemSettings.WifiMode.WIFI_OFF;
                        gpsOn = true;
                        break;
                }
                break;
            // Keeps the caller's internet mode; a null argument leaves the network rule unchanged.
            case OPTIMIZED:
                // Do not control Internet connectivity in SyncMode.OPTIMIZED

                switch (profile.getConnectivity().getNetworkType()) {
                    case WIFI_ONLY:
                        wifiMode = SystemSettings.WifiMode.WIFI_AUTO;
                        gpsOn = false;
                        break;
                    case WIFI_AND_DATA:
                        wifiMode = SystemSettings.WifiMode.WIFI_AUTO;
                        gpsOn = true;
                        break;
                    case DATA_ONLY:
                        wifiMode = SystemSettings.WifiMode.WIFI_OFF;
                        gpsOn = true;
                        break;
                }
                break;
            case ALWAYS_OFF:
                // Disable Internet when SyncMode is SyncMode.ALWAYS_OFF
                internetMode = Profile.NetworkRule.InternetMode.INTERNET_OFF;

                // Disable network
                wifiMode = SystemSettings.WifiMode.WIFI_OFF;
                gpsOn = false;

                break;
            default:
                // An unlisted sync mode changes nothing; the copies are written back as they were.
                internetMode = null;
                break;
        }

        // Example round trip: WIFI_ON, GPS on and INTERNET_PERIODIC resolve to OPTIMIZED with
        // WIFI_AND_DATA. Applying that gives back WIFI_AUTO, GPS on and the passed internet mode.
        if (wifiMode != null) {
            metadata.setWifiMode(wifiMode);
        }

        if (gpsOn != null) {
            metadata.setGpsOn(gpsOn);
        }

        if (internetMode != null) {
            networkBuilder.setInternetMode(internetMode);
        }

        // Both builders are written back even when nothing changed.
        profile.setSystemSettings(metadata);
        profile.setNetwork(networkBuilder);
    }

}
