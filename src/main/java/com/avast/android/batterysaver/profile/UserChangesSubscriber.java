package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.device.settings.user.UserSettingChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.device.settings.value.ScreenBrightnessSetting;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Updates the temporary profile when the user changes device settings.
 */
@Singleton
public class UserChangesSubscriber {


    private final ProfileManager profileManager;
    private final ProfileLoaderHelper profileLoaderHelper;

    @Inject
    public UserChangesSubscriber(ProfileManager profileManager, ProfileLoaderHelper profileLoaderHelper) {
        this.profileManager = profileManager;
        this.profileLoaderHelper = profileLoaderHelper;
    }

    /**
     * Runs for every posted setting change. Nothing happens while no profile is active.
     */
    @Subscribe
    public void onUserSettingsChanged(UserSettingChangedEvent event) {
        String activeProfileId = profileManager.getActiveProfileId();

        if (activeProfileId != null) {
            // Build temp profile in response to user change
            BatterySaverProto.Profile activeProfile = profileLoaderHelper.loadOrCreateProfile(activeProfileId, BuiltInProfile.DEFAULT);
            BatterySaverProto.Profile activeTempProfile = profileManager.getTemporaryProfile();

            // Remember the original profile's settings
            BatterySaverProto.Profile.DeviceSettings.WifiState originalWifiSettings = activeProfile.getDeviceSettings().getWifiState();
            // Boxed Boolean. The != comparisons against the primitive states below unbox it.
            Boolean autoRotationProfileState = activeProfile.getDeviceSettings().getAutoRotateEnabled();
            BatterySaverProto.Profile.ScreenOffSettings.InternetState internetProfileState = activeProfile.getScreenOffSettings().getInternetState();

            // Prefer temp profile
            BatterySaverProto.Profile profileBase = activeTempProfile != null ? activeTempProfile : activeProfile;
            if (profileBase != null) {
                // Build a new temp profile
                BatterySaverProto.Profile.DeviceSettings.Builder deviceSettingsBuilder = BatterySaverProto.Profile.DeviceSettings.newBuilder();
                BatterySaverProto.Profile.ScreenOffSettings.Builder screenOffSettingsBuilder = BatterySaverProto.Profile.ScreenOffSettings.newBuilder();
                BatterySaverProto.Profile.DeviceSettings.WifiState currentWifiSettings = profileBase.getDeviceSettings().getWifiState();
                boolean currentAutoRotationState = profileBase.getDeviceSettings().getAutoRotateEnabled();

                switch (event.getSettingType()) {
                    case WIFI_SWITCH:
                        boolean isWifiOn = event.getBooleanValue();
                        BatterySaverProto.Profile.DeviceSettings.WifiState textWifiSettings = null;

                        // Recognize wifi auto mode
                        if (activeTempProfile != null && originalWifiSettings == BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO) {
                            if ((currentWifiSettings == BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_OFF && isWifiOn) || (currentWifiSettings == BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON && !isWifiOn)) {
                                textWifiSettings = BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO;
                            }
                        }

                        // Set manual wifi settings
                        if (textWifiSettings == null) {
                            textWifiSettings = isWifiOn ? BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON : BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_OFF;
                        }

                        deviceSettingsBuilder.setWifiState(textWifiSettings);

                        // When Wi-Fi differs from the original, INTERNET_ON is written only for
                        // WIFI_ON with auto rotation off. A null state writes nothing, so the base
                        // value survives the merge.
                        if (textWifiSettings != originalWifiSettings) {
                            // Modify UI settings, if needed (user changes)
                            if (textWifiSettings == BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON && !currentAutoRotationState) {
                                internetProfileState = BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_ON;
                            } else {
                                internetProfileState = null;
                            }
                        } else {
                            // Keep the original internet state only while auto rotation matches the profile
                            if (currentAutoRotationState != autoRotationProfileState) {
                                internetProfileState = null;
                            }
                        }

                        if (internetProfileState != null) {
                            screenOffSettingsBuilder.setInternetState(internetProfileState);
                        }
                        break;

                    // This case stores the boolean as auto rotation and mirrors the Wi-Fi case
                    // with the roles swapped. INTERNET_ON is written only for true with current
                    // Wi-Fi WIFI_OFF.
                    case MOBILE_DATA_SWITCH:
                        boolean isAutoRotationEnabled = event.getBooleanValue();
                        deviceSettingsBuilder.setAutoRotateEnabled(isAutoRotationEnabled);


                        if (isAutoRotationEnabled != autoRotationProfileState) {
                            // Modify UI settings if needed
                            if (isAutoRotationEnabled && currentWifiSettings == BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_OFF) {
                                internetProfileState = BatterySaverProto.Profile.ScreenOffSettings.InternetState.INTERNET_ON;
                            } else {
                                internetProfileState = null;
                            }
                        } else {
                            if (currentWifiSettings != originalWifiSettings) {
                                internetProfileState = null;
                            }
                        }

                        if (internetProfileState != null) {
                            screenOffSettingsBuilder.setInternetState(internetProfileState);
                        }
                        break;

                    // One boolean writes both the mobile-data flag and the screen-off Bluetooth
                    // state.
                    case BLUETOOTH_SWITCH:
                        deviceSettingsBuilder.setMobileDataEnabled(event.getBooleanValue());
                        screenOffSettingsBuilder.setBluetoothState(event.getBooleanValue() ? BatterySaverProto.Profile.ScreenOffSettings.BluetoothState.BLUETOOTH_ON : BatterySaverProto.Profile.ScreenOffSettings.BluetoothState.BLUETOOTH_OFF);
                        break;

                    case VIBRATION_RINGER_SWITCH:
                        deviceSettingsBuilder.setLocationEnabled(event.getBooleanValue());
                        break;

                    // This case and the next both write the screen-timeout field. The adaptive
                    // case first converts its float with adjustmentToBrightness.
                    case SCREEN_BRIGHTNESS_VALUE:
                        deviceSettingsBuilder.setScreenTimeout(event.getIntegerValue());
                        break;

                    case SCREEN_ADAPTIVE_BRIGHTNESS_VALUE:
                        deviceSettingsBuilder.setScreenTimeout(ScreenBrightnessSetting.adjustmentToBrightness(event.getFloatValue()));
                        break;

                    case SCREEN_BRIGHTNESS_MODE_SWITCH:
                        deviceSettingsBuilder.setBrightnessState(event.getBooleanValue() ? BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_AUTO : BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL);
                        break;

                    case SCREEN_TIMEOUT_VALUE:
                        // Integer division truncates: 30000 gives 30 and 1999 gives 1.
                        deviceSettingsBuilder.setBrightnessLevel((int) (event.getIntegerValue() / 1000));
                        break;
                }

                // Update temporary profile
                BatterySaverProto.Profile.Builder profileBuilder = BatterySaverProto.Profile.newBuilder(profileBase);
                profileBuilder.mergeDeviceSettings(deviceSettingsBuilder.build());
                profileBuilder.mergeScreenOffSettings(screenOffSettingsBuilder.build());
                profileManager.activateTemporaryProfile(profileBuilder.build());
            }
        }
    }
}
