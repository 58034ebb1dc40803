package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.proto.BatterySaverProto;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * A factory to create built-in Profiles.
 */
@Singleton
public class BuiltInProfileFactory {

    /**
     * Built once in the constructor and never reassigned. Every getProfile call returns the same
     * message instances.
     */
    private BatterySaverProto.Profile homeProfile;
    private BatterySaverProto.Profile workProfile;
    private BatterySaverProto.Profile defaultProfile;
    private BatterySaverProto.Profile nightProfile;
    private BatterySaverProto.Profile superSavingProfile;

    @Inject
    public BuiltInProfileFactory(@Named("profile_properties_default") InputStream inputStreamDefault,
                                 @Named("profile_properties_home") InputStream inputStreamHome,
                                 @Named("profile_properties_work") InputStream inputStreamWork,
                                 @Named("profile_properties_night") InputStream inputStreamNight,
                                 @Named("profile_properties_super_saving") InputStream inputStreamSuperSaving) {

        // Each stream is read once. A stream that cannot be read gives a profile made entirely of
        // the defaults below.
        defaultProfile = buildProfile(BuiltInProfile.DEFAULT, inputStreamDefault);
        homeProfile = buildProfile(BuiltInProfile.HOME, inputStreamHome);
        workProfile = buildProfile(BuiltInProfile.WORK, inputStreamWork);
        nightProfile = buildProfile(BuiltInProfile.NIGHT, inputStreamNight);
        superSavingProfile = buildProfile(BuiltInProfile.SUPER_SAVING, inputStreamSuperSaving);
    }

    /**
     * Builds a profile from properties. A missing key takes the inline default, a bad number
     * becomes 0, and an unknown enum string falls back to the off or auto value of its parser.
     */
    private BatterySaverProto.Profile buildProfile(BuiltInProfile builtInProfileType, InputStream inputStream) {
        boolean addTriggers = false; // triggers are stored in Profile only if some part of them is defined

        BatterySaverProto.Profile.Builder profileBuilder = BatterySaverProto.Profile.newBuilder();
        profileBuilder.setName(builtInProfileType.getId());

        Properties properties = new Properties();
        try {
            // On IOException, whatever was loaded before the failure is kept and building
            // continues.
            properties.load(inputStream);
        } catch (IOException e) {
            Alfs.profile.error(e, "Can't read Profile properties from given inputStream: " + inputStream);
        }

        profileBuilder.setActive(parseBoolean(properties.getProperty("enabled", "false")));
        profileBuilder.setNotes(properties.getProperty("name", ""));
        profileBuilder.setEnabled(parseBoolean(properties.getProperty("visible", "false")));
        profileBuilder.setHidden(parseBoolean(properties.getProperty("approved", "false")));
        profileBuilder.setLocked(parseBoolean(properties.getProperty("notify", "false")));

        BatterySaverProto.Profile.DeviceSettings.Builder deviceSettingsBuilder = BatterySaverProto.Profile.DeviceSettings.newBuilder();
        deviceSettingsBuilder.setBluetooth(parseBoolean(properties.getProperty("device.bluetooth", "false")));
        deviceSettingsBuilder.setGps(parseBoolean(properties.getProperty("device.gps", "false")));
        deviceSettingsBuilder.setMobileData(parseBoolean(properties.getProperty("device.mobiledata", "false")));
        deviceSettingsBuilder.setWifiState(parseWifiState(properties.getProperty("device.wifi", "wifi_off")));
        deviceSettingsBuilder.setScreenBrightnessState(parseBrightnessState(properties.getProperty("device.screen.brightness.state", "brightness_auto")));
        // Values outside 0..255 become 1. For example "300" gives 1, while "abc" gives 0 because
        // the parse failure yields 0, which is in range.
        deviceSettingsBuilder.setScreenBrightnessValue(parseBrightnessValue(properties.getProperty("device.screen.brightness.value", "100")));
        // Values outside 0..1800 become 60. For example "2000" gives 60, and "x" gives 0.
        deviceSettingsBuilder.setScreenTimeout(parseScreenTimeout(properties.getProperty("device.screen.timeout", "60")));
        deviceSettingsBuilder.setScreenRotation(parseBoolean(properties.getProperty("device.screen.rotation", "false")));
        deviceSettingsBuilder.setAutoSynchronization(parseBoolean(properties.getProperty("device.autosynchronization", "false")));
        deviceSettingsBuilder.setHapticVibration(parseBoolean(properties.getProperty("device.vibration.haptic", "false")));
        deviceSettingsBuilder.setRingerVibration(parseBoolean(properties.getProperty("device.vibration.ringer", "false")));

        profileBuilder.setDeviceSettings(deviceSettingsBuilder);

        BatterySaverProto.Profile.ScreenOffSettings.Builder screenOffBuilder = BatterySaverProto.Profile.ScreenOffSettings.newBuilder();
        screenOffBuilder.setInternetState(parseInternetState(properties.getProperty("screenoff.internet.state", "internet_off")));
        screenOffBuilder.setPreferWifi(parseBoolean(properties.getProperty("screenoff.internet.preferwifi", "true")));
        screenOffBuilder.setInternetSchedule(parseInt(properties.getProperty("screenoff.internet.schedule", "0")));
        screenOffBuilder.setInternetOnForTime(parseInt(properties.getProperty("screenoff.internet.onfortime", "0")));
        screenOffBuilder.setInternetWhenMusic(parseBoolean(properties.getProperty("screenoff.internet.whenmusic", "false")));
        screenOffBuilder.setBluetoothState(parseBluetoothState(properties.getProperty("screenoff.bluetooth", "bluetooth_off")));
        screenOffBuilder.setGps(parseBoolean(properties.getProperty("screenoff.gps", "false")));

        profileBuilder.setScreenOffSettings(screenOffBuilder);

        // There is no default here, so a missing key passes null, which parseTriggerType maps to
        // NONE. The type comes from the file and is never derived from the triggers below.
        profileBuilder.setTriggerType(parseTriggerType(properties.getProperty("triggers.type")));

        BatterySaverProto.Profile.ActivationTriggers.Builder activationTriggers = BatterySaverProto.Profile.ActivationTriggers.newBuilder();

        // Fields are set only for keys that are present, so has*() stays false for the rest.
        // getActivationTriggerType depends on that.
        if (properties.containsKey("triggers.time.from")) {
            activationTriggers.setTimeFrom(parseInt(properties.getProperty("triggers.time.from", "0")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.time.to")) {
            activationTriggers.setTimeTo(parseInt(properties.getProperty("triggers.time.to", "0")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.gps.lat")) {
            activationTriggers.setLatitude(parseDouble(properties.getProperty("triggers.gps.lat", "0")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.gps.lon")) {
            activationTriggers.setLongitude(parseDouble(properties.getProperty("triggers.gps.lon", "0")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.gps.radius")) {
            activationTriggers.setRadius(parseInt(properties.getProperty("triggers.gps.radius", "0")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.wifi.connected")) {
            activationTriggers.setConnectedWifiNetwork(parseWifiNetwork(properties.getProperty("triggers.wifi.connected")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.wifi.visible")) {
            // Semicolon-separated SSID list; see parseWifiNetworks.
            activationTriggers.addAllVisibleWifiNetworks(parseWifiNetworks(properties.getProperty("triggers.wifi.visible")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.cell.visible")) {
            activationTriggers.addAllVisibleCells(parseCellInfos(properties.getProperty("triggers.cell.visible")));
            addTriggers = true;
        }

        if (properties.containsKey("triggers.battery.level")) {
            // No default is needed because containsKey already guarantees a value.
            activationTriggers.setBatteryLevel(parseInt(properties.getProperty("triggers.battery.level")));
            addTriggers = true;
        }

        // An empty trigger message is never attached, so hasActivationTriggers() stays false when
        // no trigger key exists.
        if (addTriggers) {
            profileBuilder.setActivationTriggers(activationTriggers);
        }

        // Runs on the builder before build(), so its changes are part of the returned message.
        UserVisibleSettingsHelper.updateUserVisibleSettings(profileBuilder);

        return profileBuilder.build();
    }

    /**
     * Returns built-in profile instance
     *
     * @param builtInProfile profile to be returned
     * @return built-in profile
     */
    public BatterySaverProto.Profile getProfile(BuiltInProfile builtInProfile) {
        // A null argument throws NullPointerException from the enum switch.
        BatterySaverProto.Profile profile = null;

        switch (builtInProfile) {
            case HOME:
                profile = homeProfile;
                break;
            case WORK:
                profile = workProfile;
                break;
            case DEFAULT:
                profile = defaultProfile;
                break;
            case NIGHT:
                profile = nightProfile;
                break;
            case SUPER_SAVING:
                profile = superSavingProfile;
                break;
        }

        return profile;
    }

    /**
     * Returns profile repaired to the default values. Missing values are completed from the built-in profile
     * with the given id. Returned profile can have different name defined by profileName.
     *
     * @param profileName    Expected profile name. If this Profile differs from the parameter, it is overwritten.
     * @param checkedProfile profile to be corrected
     * @return corrected profile instance, or null if nothing had to be corrected.
     */
    public BatterySaverProto.Profile withDefaults(String profileName, BatterySaverProto.Profile checkedProfile) {
        // profileName must also be non-null, since profileForId calls equals on it.
        if (checkedProfile == null) {
            throw new IllegalArgumentException("checkedProfile can't be null.");
        }

        boolean needsUpdate = false;
        // A name that is not one of the built-in ids takes its defaults from the default profile.
        BatterySaverProto.Profile defaultProfile = profileForId(profileName);

        BatterySaverProto.Profile.Builder correctedProfileBuilder = BatterySaverProto.Profile.newBuilder(checkedProfile);

        // A wrong or missing name counts as a correction, and the name is always forced to
        // profileName.
        if (!correctedProfileBuilder.hasName() || !profileName.equals(correctedProfileBuilder.getName())) {
            Alfs.profile.debug("Profile should have profile id '" + profileName + "' but has '"
                    + (correctedProfileBuilder.hasName() ? correctedProfileBuilder.getName() : null) + "'.");
            correctedProfileBuilder.setName(profileName);
            needsUpdate = true;
        }
        if (!correctedProfileBuilder.hasActive()) {
            correctedProfileBuilder.setActive(defaultProfile.getActive());
            needsUpdate = true;
        }
        if (!correctedProfileBuilder.hasEnabled()) {
            correctedProfileBuilder.setEnabled(defaultProfile.getEnabled());
            needsUpdate = true;
        }
        if (!correctedProfileBuilder.hasHidden()) {
            correctedProfileBuilder.setHidden(defaultProfile.getHidden());
            needsUpdate = true;
        }
        if (!correctedProfileBuilder.hasLocked()) {
            correctedProfileBuilder.setLocked(defaultProfile.getLocked());
            needsUpdate = true;
        }
        // The trigger type is derived from the stored triggers, not copied from the built-in
        // profile. It is NONE when there are no triggers.
        if (!correctedProfileBuilder.hasTriggerType()) {
            BatterySaverProto.Profile.ActivationTriggerType triggerType = BatterySaverProto.Profile.ActivationTriggerType.NONE;
            if (correctedProfileBuilder.hasActivationTriggers()) {
                triggerType = getActivationTriggerType(correctedProfileBuilder.getActivationTriggers());
            }

            correctedProfileBuilder.setTriggerType(triggerType);

            needsUpdate = true;
        }

        // device settings
        if (!correctedProfileBuilder.hasDeviceSettings()) {
            correctedProfileBuilder.setDeviceSettings(defaultProfile.getDeviceSettings());
            needsUpdate = true;
        } else {
            BatterySaverProto.Profile.DeviceSettings.Builder deviceSettings = BatterySaverProto.Profile.DeviceSettings.newBuilder(correctedProfileBuilder.getDeviceSettings());
            BatterySaverProto.Profile.DeviceSettings defaultsDeviceSettings = defaultProfile.getDeviceSettings();

            if (!deviceSettings.hasBluetooth()) {
                deviceSettings.setBluetooth(defaultsDeviceSettings.getBluetooth());
                needsUpdate = true;
            }
            if (!deviceSettings.hasGps()) {
                deviceSettings.setGps(defaultsDeviceSettings.getGps());
                needsUpdate = true;
            }
            if (!deviceSettings.hasMobileData()) {
                deviceSettings.setMobileData(defaultsDeviceSettings.getMobileData());
                needsUpdate = true;
            }
            if (!deviceSettings.hasWifiState()) {
                deviceSettings.setWifiState(defaultsDeviceSettings.getWifiState());
                needsUpdate = true;
            }
            if (!deviceSettings.hasScreenBrightnessState()) {
                deviceSettings.setScreenBrightnessState(defaultsDeviceSettings.getScreenBrightnessState());
                needsUpdate = true;
            }
            if (!deviceSettings.hasScreenBrightnessValue()) {
                deviceSettings.setScreenBrightnessValue(defaultsDeviceSettings.getScreenBrightnessValue());
                needsUpdate = true;
            }
            if (!deviceSettings.hasScreenRotation()) {
                deviceSettings.setScreenRotation(defaultsDeviceSettings.getScreenRotation());
                needsUpdate = true;
            }
            if (!deviceSettings.hasScreenTimeout()) {
                deviceSettings.setScreenTimeout(defaultsDeviceSettings.getScreenTimeout());
                needsUpdate = true;
            }
            if (!deviceSettings.hasAutoSynchronization()) {
                deviceSettings.setAutoSynchronization(defaultsDeviceSettings.getAutoSynchronization());
                needsUpdate = true;
            }
            if (!deviceSettings.hasHapticVibration()) {
                deviceSettings.setHapticVibration(defaultsDeviceSettings.getHapticVibration());
                needsUpdate = true;
            }
            if (!deviceSettings.hasRingerVibration()) {
                deviceSettings.setRingerVibration(defaultsDeviceSettings.getRingerVibration());
                needsUpdate = true;
            }

            // The rebuilt block is set back even when nothing was missing. Only needsUpdate
            // decides whether the result is returned.
            correctedProfileBuilder.setDeviceSettings(deviceSettings.build());
        }

        // screen off settings
        if (!correctedProfileBuilder.hasScreenOffSettings()) {
            correctedProfileBuilder.setScreenOffSettings(defaultProfile.getScreenOffSettings());
            needsUpdate = true;
        } else {
            BatterySaverProto.Profile.ScreenOffSettings.Builder screenOffSettings = BatterySaverProto.Profile.ScreenOffSettings.newBuilder(correctedProfileBuilder.getScreenOffSettings());
            BatterySaverProto.Profile.ScreenOffSettings defaultScreenOffSettings = defaultProfile.getScreenOffSettings();
            if (!screenOffSettings.hasInternetState()) {
                screenOffSettings.setInternetState(defaultScreenOffSettings.getInternetState());
                needsUpdate = true;
            }
            if (!screenOffSettings.hasPreferWifi()) {
                screenOffSettings.setPreferWifi(defaultScreenOffSettings.getPreferWifi());
                needsUpdate = true;
            }
            if (!screenOffSettings.hasInternetSchedule()) {
                screenOffSettings.setInternetSchedule(defaultScreenOffSettings.getInternetSchedule());
                needsUpdate = true;
            }
            if (!screenOffSettings.hasInternetOnForTime()) {
                screenOffSettings.setInternetOnForTime(defaultScreenOffSettings.getInternetOnForTime());
                needsUpdate = true;
            }
            if (!screenOffSettings.hasInternetWhenMusic()) {
                screenOffSettings.setInternetWhenMusic(defaultScreenOffSettings.getInternetWhenMusic());
                needsUpdate = true;
            }
            if (!screenOffSettings.hasBluetoothState()) {
                screenOffSettings.setBluetoothState(defaultScreenOffSettings.getBluetoothState());
                needsUpdate = true;
            }
            if (!screenOffSettings.hasGps()) {
                screenOffSettings.setGps(defaultScreenOffSettings.getGps());
                needsUpdate = true;
            }
            correctedProfileBuilder.setScreenOffSettings(screenOffSettings.build());
        }

        // Null means the input was already complete and correctly named, so the caller should keep
        // its own copy.
        return needsUpdate ? correctedProfileBuilder.build() : null;
    }

    /**
     * Exact, case-sensitive match. "default" and any unknown id both resolve to the default
     * profile.
     */
    private BatterySaverProto.Profile profileForId(String profileId) {
        if (profileId.equals(BuiltInProfile.HOME.getId())) {
            return this.homeProfile;
        } else if (profileId.equals(BuiltInProfile.WORK.getId())) {
            return workProfile;
        } else if (profileId.equals(BuiltInProfile.NIGHT.getId())) {
            return nightProfile;
        } else if (profileId.equals(BuiltInProfile.SUPER_SAVING.getId())) {
            return superSavingProfile;
        }

        return this.defaultProfile;
    }

    /**
     * Checked in priority order. For example, with both a battery level and a full time range set,
     * the result is BATTERY. Time needs both from and to, and GPS needs latitude, longitude and
     * radius. A partial set falls through to the next check.
     */
    private BatterySaverProto.Profile.ActivationTriggerType getActivationTriggerType(BatterySaverProto.Profile.ActivationTriggers activationTriggers) {
        if (activationTriggers.hasBatteryLevel()) {
            return BatterySaverProto.Profile.ActivationTriggerType.BATTERY;
        } else if (activationTriggers.hasTimeFrom() && activationTriggers.hasTimeTo()) {
            return BatterySaverProto.Profile.ActivationTriggerType.TIME;
        } else if ((activationTriggers.hasLatitude()) && activationTriggers.hasLongitude() && activationTriggers.hasRadius()) {
            return BatterySaverProto.Profile.ActivationTriggerType.GPS;
        } else if (activationTriggers.hasConnectedWifiNetwork()) {
            return BatterySaverProto.Profile.ActivationTriggerType.WIFI_CONNECTED;
        } else if (activationTriggers.getVisibleWifiNetworksCount() > 0) {
            return BatterySaverProto.Profile.ActivationTriggerType.WIFI_VISIBLE;
        } else if (activationTriggers.getVisibleCellsCount() > 0) {
            return BatterySaverProto.Profile.ActivationTriggerType.CELL_VISIBLE;
        }

        return BatterySaverProto.Profile.ActivationTriggerType.NONE;
    }

    /**
     * Exact, case-sensitive match. Anything else, including "WIFI_ON", gives WIFI_OFF.
     */
    private static BatterySaverProto.Profile.DeviceSettings.WifiState parseWifiState(String state) {
        BatterySaverProto.Profile.DeviceSettings.WifiState wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_OFF;

        if (state.equals("wifi_on")) {
            wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON;
        } else if (state.equals("wifi_auto")) {
            wifiState = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO;
        }

        return wifiState;
    }

    /**
     * Only the exact lowercase "true" is true. "True", "1" and "yes" are false.
     */
    private static boolean parseBoolean(String property) {
        return property.equals("true");
    }

    /**
     * An invalid value, or one with surrounding spaces, gives 0 and logs a warning. Null also
     * gives 0, because Integer.valueOf reports it as NumberFormatException.
     */
    private static int parseInt(String property) {
        int value = 0;

        try {
            value = Integer.valueOf(property);
        } catch (NumberFormatException e) {
            Alfs.profile.warn(e, "Invalid number value: " + property);
        }

        return value;
    }

    /**
     * An invalid value gives 0.0 and logs a warning. Callers always pass a default, so the value
     * is never null.
     */
    private static double parseDouble(String property) {
        double value = 0;

        try {
            value = Double.valueOf(property);
        } catch (NumberFormatException e) {
            Alfs.profile.warn(e, "Invalid number value: " + property);
        }

        return value;
    }

    private static BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState parseBrightnessState(String state) {
        BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState brightnessState = BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_AUTO;

        if (state.equals("brightness_manual")) {
            brightnessState = BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL;
        } else if (state.equals("brightness_auto_aggressive")) {
            brightnessState = BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_AUTO_AGGRESSIVE;
        }

        return brightnessState;
    }

    private static int parseBrightnessValue(String brightnessValue) {
        int value = parseInt(brightnessValue);

        if (value < 0 || value > 255) {
            value = 1;
        }

        return value;
    }

    private static int parseScreenTimeout(String screenTimeout) {
        int value = parseInt(screenTimeout);

        if (value < 0 || value > 1800) {
            value = 60;
        }

        return value;
    }

    /**
     * Exact match. Anything else gives INTERNET_OFF.
     */
    private static BatterySaverProto.Profile.ScreenOffSettings.InternetState parseInternetState(String property) {
        BatterySaverProto.Profile.ScreenOffSettings.InternetState state = BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_OFF;

        if (property.equals("internet_on")) {
            state = BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_ON;
        } else if (property.equals("internet_periodic")) {
            state = BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_PERIODIC;
        }

        return state;
    }

    /**
     * Exact match. Anything else gives BLUETOOTH_OFF.
     */
    private static BatterySaverProto.Profile.ScreenOffSettings.BluetoothState parseBluetoothState(String property) {
        BatterySaverProto.Profile.ScreenOffSettings.BluetoothState state = BatterySaverProto.Profile.ScreenOffSettings.BluetoothState.BLUETOOTH_OFF;

        if (property.equals("bluetooth_on")) {
            state = BatterySaverProto.Profile.ScreenOffSettings.BluetoothState.BLUETOOTH_ON;
        } else if (property.equals("bluetooth_on_if_connected")) {
            state = BatterySaverProto.Profile.ScreenOffSettings.BluetoothState.BLUETOOTH_ON_IF_CONNECTED;
        }

        return state;
    }

    private static BatterySaverProto.WifiNetwork parseWifiNetwork(String ssid) {
        BatterySaverProto.WifiNetwork.Builder wifiNetwork = BatterySaverProto.WifiNetwork.newBuilder();
        wifiNetwork.setSsid(ssid);

        return wifiNetwork.build();
    }

    /**
     * Splits on ";" and trims each part, so "a; b" gives [a, b]. "a;;b" yields an empty SSID in
     * the middle. Trailing separators are dropped by split, so "a;" gives only [a].
     */
    private static List<BatterySaverProto.WifiNetwork> parseWifiNetworks(String ssids) {
        List<BatterySaverProto.WifiNetwork> wifiNetworks = new ArrayList<>();

        for (String ssid : ssids.split(";")) {
            ssid = ssid.trim();
            BatterySaverProto.WifiNetwork.Builder wifiNetwork = BatterySaverProto.WifiNetwork.newBuilder();
            wifiNetwork.setSsid(ssid);
            wifiNetworks.add(wifiNetwork.build());
        }

        return wifiNetworks;
    }

    /**
     * Entries that are not integers are skipped with a warning, so "12;x;34" gives [12, 34]. value
     * is always reassigned before it is used.
     */
    private static List<BatterySaverProto.CellInfo> parseCellInfos(String cids) {
        List<BatterySaverProto.CellInfo> cellInfos = new ArrayList<>();
        int value = 0;

        for (String cid : cids.split(";")) {
            cid = cid.trim();

            try {
                value = Integer.valueOf(cid);
            } catch (NumberFormatException e) {
                Alfs.profile.warn(e, "Invalid 'cid' number.");
                continue;
            }

            BatterySaverProto.CellInfo.Builder cellInfo = BatterySaverProto.CellInfo.newBuilder();
            cellInfo.setCid(value);
            cellInfos.add(cellInfo.build());
        }

        return cellInfos;
    }

    /**
     * The literal is on the left so a null property is tolerated and yields NONE, like any unknown
     * string.
     */
    private static BatterySaverProto.Profile.ActivationTriggerType parseTriggerType(String property) {
        BatterySaverProto.Profile.ActivationTriggerType state = BatterySaverProto.Profile.ActivationTriggerType.NONE;

        if ("time".equals(property)) {
            state = BatterySaverProto.Profile.ActivationTriggerType.TIME;
        } else if ("battery".equals(property)) {
            state = BatterySaverProto.Profile.ActivationTriggerType.BATTERY;
        } else if ("gps".equals(property)) {
            state = BatterySaverProto.Profile.ActivationTriggerType.GPS;
        } else if ("wifi_connected".equals(property)) {
            state = BatterySaverProto.Profile.ActivationTriggerType.WIFI_CONNECTED;
        } else if ("wifi_visible".equals(property)) {
            state = BatterySaverProto.Profile.ActivationTriggerType.WIFI_VISIBLE;
        } else if ("cell_visible".equals(property)) {
            state = BatterySaverProto.Profile.ActivationTriggerType.CELL_VISIBLE;
        }

        return state;
    }
}
