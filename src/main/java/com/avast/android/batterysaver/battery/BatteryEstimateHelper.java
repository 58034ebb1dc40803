package com.avast.android.batterysaver.battery;

import android.os.Build;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.proto.BatterySaverProto;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper component for estimation of the battery life time based on available {@link BatteryChangeManager} estimations
 * and proposed profile properties - offline operations.
 */
@Singleton
public class BatteryEstimateHelper {

    private static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Built once at class load and reused as the worst-case baseline in every savings comparison.
     */
    private static final BatterySaverProto.Profile SUPER_DRAINING_PROFILE = createSuperDrainingProfile();

    /**
     * Every flag and state is set to its on or highest value.
     */
    private static BatterySaverProto.Profile createSuperDrainingProfile() {
        BatterySaverProto.Profile.Builder profileBuilder = BatterySaverProto.Profile.newBuilder();

        //set properties within profile builder to have full power consumption
        //following configuration is not realistic, but there is full consumption to get correct worst case estimation
        profileBuilder.setActive(true);
        profileBuilder.setName("super_draining"); //an artificial profile used only for battery estimation

        BatterySaverProto.Profile.DeviceSettings.Builder deviceSettings =
                BatterySaverProto.Profile.DeviceSettings.newBuilder();

        deviceSettings.setMobileDataEnabled(true);
        deviceSettings.setBluetoothEnabled(true);
        deviceSettings.setAutoRotateEnabled(true);
        deviceSettings.setWifiState(BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON);

        deviceSettings.setBrightnessState(
                BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL); //max consumption
        // brightnessFactor reads getScreenTimeout, so this 255 is the value the baseline
        // contributes to that factor.
        deviceSettings.setScreenTimeout(255);

        deviceSettings.setBrightnessLevel(1800);

        profileBuilder.setDeviceSettings(deviceSettings);

        //set screen off settings
        BatterySaverProto.Profile.ScreenOffSettings.Builder screenOffSettings =
                BatterySaverProto.Profile.ScreenOffSettings.newBuilder();

        screenOffSettings.setInternetState(
                BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_ON);
        screenOffSettings.setSyncEnabled(true);

        screenOffSettings.setInternetOnMinutes(0);
        screenOffSettings.setInternetOffMinutes(0);

        screenOffSettings.setBluetoothState(
                BatterySaverProto.Profile.ScreenOffSettings.BluetoothState.BLUETOOTH_ON);

        screenOffSettings.setDataEnabled(true);
        profileBuilder.setScreenOffSettings(screenOffSettings);

        return profileBuilder.build();
    }

    @Inject
    public BatteryEstimateHelper() {
    }

    /**
     * Estimates battery time for the proposed profile by stretching the given estimation by the battery
     * consumption factors of both profiles.
     *
     * @param profile          Proposed profile for battery life time estimation.
     * @param activeProfile    Current active profile for which this calculation is taken.
     * @param activeTimestampMs Estimated battery life time in unix timestamp ms for the active profile.
     * @return Estimated battery life time in unix timestamp ms for proposed profile properties, -1 if there is no
     *         estimated battery life time (i.e. insufficient data available).
     */
    long estimateBatteryTime(BatterySaverProto.Profile profile, BatterySaverProto.Profile activeProfile,
                             long activeTimestampMs) {
        // -1 passes through so callers can tell a missing estimate from a real timestamp; profile
        // itself must not be null.
        if (activeTimestampMs == -1 || activeProfile == null) {
            //there is no draining estimate such as in initial device state or other reasons - so neither calculation is doable
            return -1;
        }

        // The remaining time is measured from this one clock reading, and the result is rebuilt
        // from the same reading.
        long startingTime = System.currentTimeMillis();

        //get the same energy level as in case of activeTimestampMs
        long energyLevelTimeMs = activeTimestampMs - startingTime;

        long compareEstimate;
        float dataEnabledDiff;
        float brightnessDiff;
        float connectivityDiff;

        BatterySaverProto.Profile.DeviceSettings activeDeviceSettings = activeProfile.getDeviceSettings();
        BatterySaverProto.Profile.DeviceSettings newDeviceSettings = profile.getDeviceSettings();

        // Each factor is a fraction of the remaining time: positive lengthens it for the proposed
        // profile, negative shortens it. Example: 10h remaining and a sum of 0.1 give now + 11h.
        dataEnabledDiff = compareFlag(activeDeviceSettings.getMobileDataEnabled(),
                                      newDeviceSettings.getMobileDataEnabled());
        brightnessDiff = brightnessFactor(activeDeviceSettings, newDeviceSettings);
        connectivityDiff = connectivityFactor(activeProfile, profile);

        //retrieve proportional battery life time change based on compared profiles
        float sumEnergyLevel = dataEnabledDiff + brightnessDiff + connectivityDiff;

        //stretch same energy level by profile properties used 
        if (Float.compare(sumEnergyLevel, 0f) == 0) {
            // With no difference the input is returned unchanged rather than rebuilt from the
            // clock reading.
            compareEstimate = activeTimestampMs;
        } else {
            //absolutely stretched energy level change caused by profile properties
            compareEstimate = (long)(startingTime + energyLevelTimeMs
                    * (1 + dataEnabledDiff + brightnessDiff + connectivityDiff));
        }

        Alfs.BATTERY.debug("Estimated battery time for " + profile.getName() + " profile is "
                               + compareEstimate + ", for current profile it was " + activeTimestampMs);

        return compareEstimate;
    }

    /**
     * Estimated battery time for the super draining profile compared to the active profile.
     *
     * @param activeProfile     Profile which is currently applied, used for this calculation.
     * @param activeTimestampMs Estimated battery life time in unix timestamp ms for the active profile.
     * @return Estimated battery life time in unix timestamp ms, -1 if there is no estimated battery life time
     *         (i.e. insufficient data available).
     */
    long estimateBatteryTimeAgainstSuperDraining(BatterySaverProto.Profile activeProfile, long activeTimestampMs) {
        return estimateBatteryTime(SUPER_DRAINING_PROFILE, activeProfile, activeTimestampMs);
    }

    /**
     * Compares given flags and returns difference value.
     *
     * @param activeProfileValue  This value is from an active profile
     * @param compareProfileValue This value is tested from supposed profile
     * @return appropriate negative or positive difference value regarding to given test data
     */
    private float compareFlag(boolean activeProfileValue, boolean compareProfileValue) {
        //negative value when the flag gets enabled in the compared profile
        float result = -0.0005f;

        // Active true and proposed false gives +0.0005; active false and proposed true gives
        // -0.0005.
        if (activeProfileValue == compareProfileValue) {
            //same values do not have impact on level estimation difference
            result = 0f;
        } else if (activeProfileValue) {
            //there is increasing diff
            result = -result;
        }

        return result;
    }

    /**
     * Counts appropriate brightness difference level regarding to callers preferences for brightness setup.
     *
     * @return appropriate brightness difference level regarding to callers preferences for brightness setup
     */
    private float brightnessFactor(BatterySaverProto.Profile.DeviceSettings activeProfile,
                                   BatterySaverProto.Profile.DeviceSettings changedProfile) {
        // brightness state is only respected below Lollipop
        BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState state1 =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? activeProfile.getBrightnessState() :
                        BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL;

        // automatic adjustment is simulated as full brightness
        float flValueFrom = state1.equals
                (BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_AUTO) ?
                100f :
                activeProfile.getScreenTimeout();

        // brightness state is only respected below Lollipop
        BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState state2 =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? changedProfile.getBrightnessState() :
                        BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL;

        // automatic adjustment is simulated as full brightness
        float flValueTo = !state2.equals
                (BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_AUTO) ?
                changedProfile.getScreenTimeout() :
                100f;

        // Example: with both states manual, values 255 and 55 give 0.0013 * 200 = 0.26, positive
        // when the active value is higher. From Lollipop on both states count as manual, so the
        // stored values are always used.
        return 0.0013f * (flValueFrom - flValueTo);
    }

    /**
     * Counts appropriate connectivity difference level regarding to callers preferences for connectivity settings.
     *
     * @return appropriate connectivity difference level regarding to callers preferences for connectivity settings
     */
    private float connectivityFactor(BatterySaverProto.Profile activeProfile, BatterySaverProto.Profile changedProfile) {
        //previous activeProfile
        float wifiState = wifiFactor(activeProfile.getDeviceSettings().getWifiState());
        float autoRotateState = legacyFlagFactor(activeProfile.getDeviceSettings().getAutoRotateEnabled());

        float resultFrom;
        // Wi-Fi and auto-rotate are not summed: both on counts as 0.32, not 0.27 + 0.13 = 0.40.
        if (Float.compare(wifiState, 0f) != 0 || Float.compare(autoRotateState, 0f) != 0) {
            //atleast one of the listed state is ON
            if (Float.compare(wifiState, 0f) == 0) {
                resultFrom = autoRotateState;
            } else if (Float.compare(autoRotateState, 0f) == 0) {
                resultFrom = wifiState;
            } else {
                //both are actually on
                resultFrom = 0.32f;
            }
        } else {
            //all are off
            resultFrom = 0;
        }

        //activeProfile for new activeProfile
        wifiState = wifiFactor(changedProfile.getDeviceSettings().getWifiState());
        autoRotateState = legacyFlagFactor(changedProfile.getDeviceSettings().getAutoRotateEnabled());

        float resultTo;
        // Example: active with only Wi-Fi on (0.27) and proposed with everything off (0) give 0.27
        // times the active screen-off factor.
        if (Float.compare(wifiState, 0f) != 0 || Float.compare(autoRotateState, 0f) != 0) {
            //atleast one of the listed state is ON
            if (Float.compare(wifiState, 0f) == 0) {
                resultTo = autoRotateState;
            } else if (Float.compare(autoRotateState, 0f) == 0) {
                resultTo = wifiState;
            } else {
                //both are actually on
                resultTo = 0.32f;
            }
        } else {
            //all are off
            resultTo = 0;
        }

        //get resulting difference of battery consumption between both profiles, each scaled by its screen off factor
        return resultFrom * screenOffFactor(activeProfile.getScreenOffSettings())
                - resultTo * screenOffFactor(changedProfile.getScreenOffSettings());
    }

    private float wifiFactor(BatterySaverProto.Profile.DeviceSettings.WifiState state) {
        if (state.equals(BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON)) {
            return 0.27f;
        } else if (state.equals(BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO)) {
            return 0.135f; //half draining in case of 'auto' value
        } else {
            return 0; //no or minimal difference
        }
    }

    private float legacyFlagFactor(boolean enabledState) {
        // Auto-rotate counts only below Lollipop; from Lollipop on it contributes 0.
        if (enabledState && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return 0.13f;
        } else {
            return 0; //no or minimal difference
        }
    }

    private float screenOffFactor(BatterySaverProto.Profile.ScreenOffSettings screenOffSettings) {
        // From Lollipop on the factor is always 1, so screen-off settings do not change the
        // estimate there.
        float offFactor = 1;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                BatterySaverProto.Profile.ScreenOffSettings.InternetState StateInternet
                        = screenOffSettings.getInternetState();
                // INTERNET_OFF scales to 0.2 and INTERNET_ON keeps 1; other states land in
                // between, from 0.36 to 0.84.
                if (StateInternet.equals(BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_OFF)) {
                    offFactor = 0.2f;
                } else if (!StateInternet.equals(BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_ON)) {
                    long period;

                    period = screenOffSettings.getInternetOnMinutes();

                    // with ever smaller period it will get more value
                    float offFactorCount;
                    if (period >= 30 * ONE_MINUTE_MILLIS) {
                        offFactorCount = 1 * 0.16f;
                    } else if (period >= 15 * ONE_MINUTE_MILLIS) {
                        offFactorCount = 2 * 0.16f;
                    } else if (period >= 10 * ONE_MINUTE_MILLIS) {
                        offFactorCount = 3 * 0.16f;
                    } else {
                        offFactorCount = 4 * 0.16f;
                    }

                    // A 0.2 base plus one to four steps of 0.16, e.g. two steps give 0.52.
                    offFactor = offFactorCount + 0.2f;
                }
            }

        return offFactor;
    }

}
