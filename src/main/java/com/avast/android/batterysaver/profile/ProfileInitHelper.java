package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.ProfileStorage.ProfileStorageException;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile.DeviceSettings;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile.DeviceSettings.WifiState;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile.ScreenOffSettings;
import com.avast.android.batterysaver.proto.BatterySaverProto.Snapshot;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.DisplayUtil;
import com.avast.android.device.settings.toggle.AutoSynchronization;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenRotation;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

/**
 * Rewrites the stored built-in profiles for one-off adjustments. Each method reloads the built-ins
 * through ProfileLoaderHelper, saves every changed profile and posts a ProfileChangedEvent for it.
 */
public class ProfileInitHelper {

    private ProfileLoaderHelper loaderHelper;
    private ProfileStorage profileStorage;
    private Bus bus;
    private ScreenRotation screenRotation;
    private MobileData mobileData;
    private AutoSynchronization autoSynchronization;
    private Settings settings;

    @Inject
    public ProfileInitHelper(ProfileLoaderHelper loaderHelper, ProfileStorage profileStorage, Bus bus,
                             ScreenRotation screenRotation, MobileData mobileData, AutoSynchronization autoSynchronization, Settings settings) {

        this.loaderHelper = loaderHelper;
        this.profileStorage = profileStorage;
        this.bus = bus;
        this.screenRotation = screenRotation;
        this.mobileData = mobileData;
        this.autoSynchronization = autoSynchronization;
        this.settings = settings;
    }

    /**
     * Adjusts built-in profiles against the device state captured in the snapshot. A profile is
     * written only if propertyChanged was set.
     */
    public void updateFromInitialSnapshot(Snapshot snapshot) {
        Alfs.profile.logMessage("Updating built-in Profiles from the initial Snapshot.");

        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile profile : builtInProfiles) {
            // newBuilder copies the stored profile, so the loaded list itself is left unmodified.
            Profile.Builder profileBuilder = Profile.newBuilder(profile);
            // These sub-builders are detached copies. Their edits reach the profile only when they
            // are set back on profileBuilder before build.
            DeviceSettings.Builder deviceSettingsBuilder = profileBuilder.getDeviceSettings().toBuilder();
            ScreenOffSettings.Builder screenOffSettingsBuilder = profileBuilder.getScreenOffSettings().toBuilder();

            boolean propertyChanged = false;

            if (!snapshot.getScreenOn() && profile.getDeviceSettings().getAutoRotateEnabled()) {
                deviceSettingsBuilder.setAutoRotateEnabled(false);
                Alfs.profile.logMessage("Disabled Mobile data in Profile: " + profile.getName());
                propertyChanged = true;
            }

            if (!snapshot.getCharging() && profile.getDeviceSettings().getMobileDataEnabled()) {
                deviceSettingsBuilder.setMobileDataEnabled(false);
                screenOffSettingsBuilder.setBluetoothState(Profile.ScreenOffSettings.BluetoothState.BLUETOOTH_OFF);
                Alfs.profile.logMessage("Disabled Bluetooth in Profile: " + profile.getName());
                propertyChanged = true;
            }

            if (!snapshot.getPlugged() && profile.getDeviceSettings().getBluetoothEnabled()) {
                deviceSettingsBuilder.setBluetoothEnabled(false);
                Alfs.profile.logMessage("Disabled GPS in Profile: " + profile.getName());
                propertyChanged = true;
            }

            if (!snapshot.getMobileDataEnabled() && profile.getDeviceSettings().getLocationEnabled()) {
                deviceSettingsBuilder.setLocationEnabled(false);
                Alfs.profile.logMessage("Disabled Vibration ringer in Profile: " + profile.getName());
                propertyChanged = true;
            }

            if (!snapshot.getPowerSave() && profile.getDeviceSettings().getGpsEnabled()) {
                deviceSettingsBuilder.setGpsEnabled(false);
                Alfs.profile.logMessage("Disabled Auto synchronization in Profile: " + profile.getName());
                propertyChanged = true;
            }

            if (!snapshot.getRoaming() && profile.getDeviceSettings().getNfcEnabled()) {
                deviceSettingsBuilder.setNfcEnabled(false);
                Alfs.profile.logMessage("Disabled Screen rotation in Profile: " + profile.getName());
                propertyChanged = true;
            }

            // the Default profile takes its brightness and timeout values from the Snapshot
            if (profile.getName().equals(BuiltInProfile.DEFAULT.getId())) {
                deviceSettingsBuilder.setBrightnessState(snapshot.getWifiEnabled() ? ScreenBrightnessState.BRIGHTNESS_AUTO : ScreenBrightnessState.BRIGHTNESS_MANUAL);
                deviceSettingsBuilder.setScreenTimeout(snapshot.getBatteryLevel());
                deviceSettingsBuilder.setBrightnessLevel(snapshot.getBrightness());
                Alfs.profile.logMessage("Keeping brightness value and timeout value in Profile:" + profile.getName());
                propertyChanged = true;
            } else if (!snapshot.getWifiEnabled() && profile.getDeviceSettings().getBrightnessState() == ScreenBrightnessState.BRIGHTNESS_AUTO && snapshot.getBatteryLevel() <= 76) {
                deviceSettingsBuilder.setBrightnessState(ScreenBrightnessState.BRIGHTNESS_MANUAL);
                deviceSettingsBuilder.setScreenTimeout(snapshot.getBatteryLevel());
                Alfs.profile.logMessage("Brightness set to MANUAL with value " + snapshot.getBatteryLevel() + " in Profile:" + profile.getName());
                propertyChanged = true;
            }

            // Profiles with no change are neither saved nor announced.
            if (propertyChanged) {
                profileBuilder.setDeviceSettings(deviceSettingsBuilder);
                profileBuilder.setScreenOffSettings(screenOffSettingsBuilder);
                try {
                    Profile finalProfile = profileBuilder.build();
                    // The event is posted only after a successful save. On failure this profile is
                    // logged and skipped, and the loop goes on with the next one.
                    profileStorage.saveProfile(finalProfile);
                    bus.post(new ProfileChangedEvent(finalProfile));
                } catch (ProfileStorageException e) {
                    Alfs.profile.logException(e, "Can't update built-in Profile '" + profile.getName() + "' from initial Snapshot.");
                }
            }
        }
    }

    /**
     * Check available hardware to turn of screen brightness AUTO mode if it is not available and update the stored Profiles accordingly.
     */
    public void updateForAvailableHardware() {
        Alfs.profile.logMessage("Updating built-in Profiles according to available device hardware.");

        // Checked once before the loop, because the answer is the same for every profile.
        boolean autoBrightnessAvailable = isAutoBrightnessAvailable();
        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();

        for (Profile profile : builtInProfiles) {
            Profile.Builder profileBuilder = Profile.newBuilder(profile);
            DeviceSettings.Builder deviceSettingsBuilder = profileBuilder.getDeviceSettings().toBuilder();

            boolean propertyChanged = false;
            DeviceSettings.ScreenBrightnessState brightnessState = profile.getDeviceSettings().getBrightnessState();
            // Both automatic modes need the hardware, so either one falls back to MANUAL. Profiles
            // already on MANUAL are left as they are.
            if ((brightnessState.equals(ScreenBrightnessState.BRIGHTNESS_AUTO) || brightnessState.equals(ScreenBrightnessState.BRIGHTNESS_AUTO_AGGRESSIVE))
                    && !autoBrightnessAvailable) {
                deviceSettingsBuilder.setBrightnessState(ScreenBrightnessState.BRIGHTNESS_MANUAL);
                propertyChanged = true;
                Alfs.profile.logMessage("Screen brightness mode set to MANUAL (AUTO is not available) in Profile: " + profile.getName());
            }

            if (propertyChanged) {
                profileBuilder.setDeviceSettings(deviceSettingsBuilder);
                try {
                    Profile finalProfile = profileBuilder.build();
                    profileStorage.saveProfile(finalProfile);
                    bus.post(new ProfileChangedEvent(finalProfile));
                } catch (ProfileStorageException e) {
                    Alfs.profile.logException(e, "Can't update built-in Profile '" + profile.getName() + "' according to available device hardware.");
                }
            }
        }
    }

    /**
     * Stores the localized display name of each built-in profile in its notes field, replacing the
     * previous value.
     */
    public void initBuiltInProfileNames(Context context) {
        Alfs.profile.logMessage("Initializing built-in Profiles' names.");
        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile profile : builtInProfiles) {
            Profile.Builder profileBuilder = Profile.newBuilder(profile);

            BuiltInProfile profileName = BuiltInProfile.fromId(profile.getName());
            String defaultName = null;
            switch (profileName) {
                case DEFAULT:
                    defaultName = context.getText(R.string.profile_default_name_default).toString();
                    break;

                case HOME:
                    defaultName = context.getText(R.string.profile_default_name_home).toString();
                    break;

                case WORK:
                    defaultName = context.getText(R.string.profile_default_name_work).toString();
                    break;

                case NIGHT:
                    defaultName = context.getText(R.string.profile_default_name_night).toString();
                    break;

                case SUPER_SAVING:
                    defaultName = context.getText(R.string.profile_default_name_super_saving).toString();
                    break;
            }

            // A built-in profile not covered by the switch keeps its notes and is not saved again.
            if (defaultName != null) {
                profileBuilder.setNotes(defaultName);
                try {
                    Profile finalProfile = profileBuilder.build();
                    profileStorage.saveProfile(finalProfile);
                    bus.post(new ProfileChangedEvent(finalProfile));
                } catch (ProfileStorageException e) {
                    Alfs.profile.logException(e, "Can't set default name to built-in Profile '" + profile.getName() + ".");
                }
            }
        }
    }

    /**
     * Returns true when DisplayUtil cannot tell, so on unknown hardware the profiles keep their
     * AUTO brightness.
     */
    private static boolean isAutoBrightnessAvailable() {
        Boolean autoBrightnessAvailable = DisplayUtil.isAutoBrightnessAvailable();
        if (autoBrightnessAvailable != null) {
            return autoBrightnessAvailable.booleanValue();
        } else {
            // assume that the device has automatic screen brightness available
            return true;
        }
    }

    /**
     * Applies UserVisibleSettingsHelper to every built-in profile and saves each one, even if
     * nothing changed.
     */
    public void updateToAdvancedSettings() {
        Alfs.profile.logMessage("Updating built-in Profiles to advanced settings.");

        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile builtInProfile : builtInProfiles) {
            Profile.Builder profile = Profile.newBuilder(builtInProfile);
            UserVisibleSettingsHelper.updateUserVisibleSettings(profile);
            try {
                Profile finalProfile = profile.build();
                profileStorage.saveProfile(finalProfile);
                bus.post(new ProfileChangedEvent(finalProfile));
            } catch (ProfileStorageException e) {
                Alfs.profile.logFailure("Can't update built-in Profile '" + builtInProfile.getName() + "' to advanced settings.", e);
            }
        }
    }

    /**
     * Checks all profiles and sets their hidden and enabled flags to true
     */
    public void approveAndShowAllProfiles() {
        Alfs.profile.logMessage("Setting all profiles to be approved and visible.");
        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile builtInProfile : builtInProfiles) {
            // Profiles with both flags already true are skipped, so repeated calls write nothing.
            if (!builtInProfile.getHidden() || !builtInProfile.getEnabled()) {
                Profile.Builder profile = Profile.newBuilder(builtInProfile);
                if (!profile.getHidden()) {
                    profile.setHidden(true);
                }

                if (!profile.getEnabled()) {
                    profile.setEnabled(true);
                }

                try {
                    Profile finalProfile = profile.build();
                    profileStorage.saveProfile(finalProfile);
                    bus.post(new ProfileChangedEvent(finalProfile));
                } catch (ProfileStorageException e) {
                    Alfs.profile.logException(e, "Can't set approved and visible with Profile '" + builtInProfile.getName() + "'.");
                }
            }
        }
    }

    public void setLocationProfileTriggerType() {
        Alfs.profile.logMessage("Setting activation trigger type of location profiles with \"NONE\" to \"WIFI_VISIBLE\".");
        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile builtInProfile : builtInProfiles) {
            // Only home and work profiles that still have no trigger are switched. A trigger
            // already chosen is kept, and a second call changes nothing.
            if (ProfileTriggerTypeHelper.isHomeOrWorkProfile(builtInProfile) && builtInProfile.getTriggerType() == Profile.ActivationTriggerType.NONE) {
                Profile.Builder profile = builtInProfile.toBuilder();
                profile.setTriggerType(Profile.ActivationTriggerType.WIFI_VISIBLE);
                try {
                    Profile finalProfile = profile.build();
                    profileStorage.saveProfile(finalProfile);
                    bus.post(new ProfileChangedEvent(finalProfile));
                } catch (ProfileStorageException e) {
                    Alfs.profile.logException(e, "Can't set activation profile type as \"WIFI_VISIBLE\" on profile '" + builtInProfile.getName() + "'.");
                }
            }
        }
    }

    /**
     * Every built-in profile is saved and announced on each call, even when the value written
     * equals the stored one.
     */
    public void updateScreenRotationSetting() {
        Alfs.profile.logMessage("Updating all stored profiles with 'Screen rotation' setting");
        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile builtInProfile : builtInProfiles) {
            Profile.Builder profile = builtInProfile.toBuilder();
            DeviceSettings.Builder deviceSettings = profile.getDeviceSettings().toBuilder();
            // for super saving profile set screen rotation to off, for others set it to current value
            if (builtInProfile.getName().equals(BuiltInProfile.SUPER_SAVING.getId())) {
                deviceSettings.setNfcEnabled(false);
            } else {
                deviceSettings.setNfcEnabled(screenRotation.isAutoRotation());
            }
            profile.setDeviceSettings(deviceSettings);
            try {
                Profile finalProfile = profile.build();
                profileStorage.saveProfile(finalProfile);
                bus.post(new ProfileChangedEvent(finalProfile));
            } catch (ProfileStorageException e) {
                Alfs.profile.logFailure("Can't update profile '" + builtInProfile.getName() + "' with Screen rotation setting.", e);
            }
        }
    }

    /**
     * Only the SUPER_SAVING profile is touched; no other built-in profile is written.
     */
    public void updateWifiSetting() {
        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile builtInProfile : builtInProfiles) {
            if (builtInProfile.getName().equals(BuiltInProfile.SUPER_SAVING.getId())) {
                // A fresh DeviceSettings carrying only wifiState is merged in. Merging overwrites
                // only the fields set on it, so the profile's other device settings keep their
                // stored values.
                DeviceSettings.Builder deviceSettings = DeviceSettings.newBuilder();
                deviceSettings.setWifiState(mobileData.isMobileDataEnabled() ? WifiState.WIFI_AUTO : WifiState.WIFI_OFF);

                Profile.Builder profile = builtInProfile.toBuilder();
                profile.mergeDeviceSettings(deviceSettings.build());
                try {
                    Profile finalProfile = profile.build();
                    profileStorage.saveProfile(finalProfile);
                    bus.post(new ProfileChangedEvent(finalProfile));
                } catch (ProfileStorageException e) {
                    Alfs.profile.logException(e, "Can't update profile '" + builtInProfile.getName() + "' wifi setting to: " + deviceSettings.getWifiState().toString() + ".");
                }
            }
        }
    }

    /**
     * Every built-in profile is saved and announced on each call, even when the value written
     * equals the stored one.
     */
    public void updateAutoSyncSetting() {
        Alfs.profile.logMessage("Updating all stored profiles with 'Auto synchronization' setting.");
        List<Profile> builtInProfiles = loaderHelper.getBuiltInProfiles();
        for (Profile builtInProfile : builtInProfiles) {
            Profile.Builder profile = builtInProfile.toBuilder();
            DeviceSettings.Builder deviceSettings = profile.getDeviceSettings().toBuilder();
            // for super saving and night profiles set auto sync to off, for others set it to current value
            if (builtInProfile.getName().equals(BuiltInProfile.SUPER_SAVING.getId()) || builtInProfile.getName().equals(BuiltInProfile.NIGHT.getId())) {
                deviceSettings.setGpsEnabled(false);
            } else {
                deviceSettings.setGpsEnabled(autoSynchronization.isAutoSynchronization());
            }

            profile.setDeviceSettings(deviceSettings);
            try {
                Profile finalProfile = profile.build();
                profileStorage.saveProfile(finalProfile);
                bus.post(new ProfileChangedEvent(finalProfile));
            } catch (ProfileStorageException e) {
                Alfs.profile.logFailure("Can't update profile '" + builtInProfile.getName() + "' with Auto synchronization setting.", e);
            }
        }
    }

    /**
     * Update settings with Eula accept time
     */
    public void updateEulaAcceptedTime() {
        Alfs.profile.logMessage("Updating settings with 'Eula accepted time' value.");
        if (settings.isEulaAccepted()) {
            settings.markEulaAcceptedAt(settings.getFirstLaunchTime());
        }
    }
}
