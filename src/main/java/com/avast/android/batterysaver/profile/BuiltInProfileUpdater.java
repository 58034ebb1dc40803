package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.NetworkRule.BluetoothMode;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.NetworkRule.NetworkRuleBuilder;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.ProfileBuilder;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.SystemSettings.BrightnessMode;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.TriggerType;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileStorage.ProfileStorageException;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import javax.inject.Inject;

/**
 * Rewrites built-in profiles and saves each one through ProfileStorage. getBuiltInProfiles creates
 * and stores any missing built-in first, so every ProfileType is visited. A save failure is logged
 * and the loop goes on to the next profile.
 */
public class BuiltInProfileUpdater {

	private ScreenBrightnessSettings displaySettings;
	private ScreenTimeoutSettings timeoutSettings;

	// support classes
	private MobileDataController mobileDataSupport;
	private RingVibrationController vibrationSupport;
	private BluetoothController bluetoothSupport;
	private MasterSyncSettings autoSyncSupport;
	private RotationController rotationSupport;
	private AutoBrightnessController brightnessAutoSupport;

	// others
	private ProfileRepository profiles;
	private ProfileStorage storage;
	private EventBus eventPoster;
	private Context context;
	private Settings2 settings;

	@Inject
	public BuiltInProfileUpdater(ProfileRepository profiles, ProfileStorage storage, EventBus eventPoster,
		RotationController autoRotationSupport, MobileDataController mobileDataSupport, Context context,
		MasterSyncSettings autoSyncSupport, BluetoothController bluetoothSupport,
		RingVibrationController vibrationSupport, ScreenBrightnessSettings displaySettings,
		AutoBrightnessController brightnessAutoSupport, ScreenTimeoutSettings timeoutSettings, Settings2 settings) {

		this.profiles = profiles;
		this.storage = storage;
		this.eventPoster = eventPoster;
		this.rotationSupport = autoRotationSupport;
		this.mobileDataSupport = mobileDataSupport;
		this.autoSyncSupport = autoSyncSupport;
		this.bluetoothSupport = bluetoothSupport;
		this.vibrationSupport = vibrationSupport;
		this.displaySettings = displaySettings;
		this.brightnessAutoSupport = brightnessAutoSupport;
		this.timeoutSettings = timeoutSettings;
		this.settings = settings;
		this.context = context;
	}

	/**
	 * Aligns built-in profiles with the device state at the time of the call. A profile is written
	 * back only when a rule below sets changed.
	 */
	public void applyInitialDeviceStates() {
		LogTags.UI.debug("Updating built-in Profiles from the initial device states.");
		for (Profile profile : profiles.getBuiltInProfiles()) {
			// The metadata and network builders are copies. Edits to them reach profileBuilder
			// only when they are set back just before saving.
			ProfileBuilder profileBuilder = Profile.newBuilder(profile);

			SystemSettingsBuilder systemSettings = profileBuilder.getSystemSettings().toBuilder();
			Profile.NetworkRule.NetworkRuleBuilder networkRule = profileBuilder.getNetwork().toBuilder();

			// helper variable to prevent unnecessary writing
			boolean changed = false;

			// mobile data on the device is off and it must be off in Profile
			if (!mobileDataSupport.isEnabled() && profile.getSystemSettings().isGpsOn()) {
				systemSettings.setGpsOn(false);
				changed = true;
				LogTags.UI.debug("Disabled Mobile data in Profile: " + profile.getName());
			}

			// bluetooth on the device is off and it must be off in Profile
			if (!bluetoothSupport.isEnabled() && profile.getSystemSettings().isBluetoothOn()) {
				systemSettings.setBluetoothOn(false);
				networkRule.setBluetoothMode(BluetoothMode.BLUETOOTH_OFF);
				changed = true;
				LogTags.UI.debug("Disabled Bluetooth in Profile: " + profile.getName());
			}

			// vibration on the device is off and it must be off in Profile
			if (!vibrationSupport.isEnabled() && profile.getSystemSettings().isVibrationRingerOn()) {
				systemSettings.setVibrationRingerOn(false);
				changed = true;
				LogTags.UI.debug("Disabled Vibration ringer in Profile: " + profile.getName());
			}

			// auto sync on the device is off and it must be off in Profile
			if (!autoSyncSupport.isMasterSyncAutomatically() && profile.getSystemSettings().isAutoSyncOn()) {
				systemSettings.setAutoSyncOn(false);
				changed = true;
				LogTags.UI.debug("Disabled Auto synchronization in Profile: " + profile.getName());
			}

			// screen rotation on the device is off and it must be off in Profile
			if (!rotationSupport.isEnabled() && profile.getSystemSettings().isScreenRotationOn()) {
				systemSettings.setScreenRotationOn(false);
				changed = true;
				LogTags.UI.debug("Disabled Screen rotation in Profile: " + profile.getName());
			}

			// brightness
			if (profile.getName().equals(ProfileType.DEFAULT.getName())) {
				// mode
				systemSettings
					.setBrightnessMode(brightnessAutoSupport.isEnabled() ? BrightnessMode.BRIGHTNESS_AUTO
						: BrightnessMode.BRIGHTNESS_MANUAL);
				// level
				systemSettings.setBrightnessLevel(displaySettings.getAutoBrightness());
				// timeout
				systemSettings.setScreenTimeout(timeoutSettings.getTimeout());
				changed = true;

				LogTags.UI.debug("Keeping brightness value and timeout value in Profile:" + profile.getName());
			}

			// auto brightness on the device is off and the current brightness is low
			else if (!brightnessAutoSupport.isEnabled()
				&& profile.getSystemSettings().getBrightnessMode() == BrightnessMode.BRIGHTNESS_AUTO
				&& displaySettings.getBrightness() <= 76) {

				systemSettings.setBrightnessMode(BrightnessMode.BRIGHTNESS_MANUAL);
				// The profile keeps the device's current brightness level, so switching to MANUAL
				// does not change how bright the screen is.
				systemSettings.setBrightnessLevel(displaySettings.getBrightness());
				changed = true;
				LogTags.UI.debug("Brightness set to MANUAL with value " + displaySettings.getBrightness() + " in Profile:"
					+ profile.getName());
			}

			// Skipping unchanged profiles avoids a storage write for every built-in profile on
			// every run.
			if (changed) {
				profileBuilder.setSystemSettings(systemSettings);
				profileBuilder.setNetwork(networkRule);
				try {
					// build() sits inside the try, but only ProfileStorageException is caught; any
					// other exception ends the whole loop.
					Profile updatedProfile = profileBuilder.build();
					storage.saveProfile(updatedProfile);
				} catch (ProfileStorageException e) {
					LogTags.UI.warning(e, "Can't update built-in Profile '" + profile.getName()
						+ "' from initial Snapshot.");
				}
			}
		}
	}

	/**
	 * Moves profiles off automatic brightness when the device has no automatic brightness. The
	 * brightness level is left as stored.
	 */
	public void applyHardwareAvailability() {
		LogTags.UI.debug("Updating built-in Profiles according to available device hardware.");

		// Availability does not depend on the profile, so it is queried once before the loop.
		boolean autoBrightnessSupported = isBrightnessAutoSupported();
		for (Profile profile : profiles.getBuiltInProfiles()) {
			ProfileBuilder profileBuilder = Profile.newBuilder(profile);

			SystemSettingsBuilder systemSettings = profileBuilder.getSystemSettings().toBuilder();

			// helper variable to prevent unnecessary writing
			boolean changed = false;

			// there is enabled some level of auto brightness to the profile
			BrightnessMode brightnessMode = profile.getSystemSettings().getBrightnessMode();
			// Both automatic variants are downgraded to plain MANUAL. Any other mode is left as it
			// is.
			if (brightnessMode.equals(BrightnessMode.BRIGHTNESS_AUTO)
				|| brightnessMode.equals(BrightnessMode.BRIGHTNESS_AUTO_AGGRESSIVE)) {
				// this device doesn't have auto brightness
				if (!autoBrightnessSupported) {
					systemSettings.setBrightnessMode(BrightnessMode.BRIGHTNESS_MANUAL);
					changed = true;

					LogTags.UI.debug("Screen brightness mode set to MANUAL (AUTO is not available) in Profile: "
						+ profile.getName());
				}
			}

			if (changed) {
				profileBuilder.setSystemSettings(systemSettings);
				try {
					Profile updatedProfile = profileBuilder.build();
					storage.saveProfile(updatedProfile);
				} catch (ProfileStorageException e) {
					LogTags.UI.warning(e, "Can't update built-in Profile '" + profile.getName()
						+ "' according to available device hardware.");
				}
			}
		}
	}

	/**
	 * Sets the display name of each built-in profile from the string resources of the current
	 * Context. Every profile whose type is listed below is saved, even when its name is unchanged.
	 */
	public void updateProfileNames() {
		LogTags.UI.debug("Initializing built-in Profiles' names.");
		for (Profile profile : profiles.getBuiltInProfiles()) {
			ProfileBuilder profileBuilder = Profile.newBuilder(profile);

			ProfileType profileType = ProfileType.fromName(profile.getName());

			// null means the type has no name here. Such a profile keeps its display name and is
			// not saved.
			String profileName = null;
			switch (profileType) {
				case DEFAULT:
					profileName = context.getText(R.string.profile_name_default).toString();
					break;
				case HOME:
					profileName = context.getText(R.string.profile_name_home).toString();
					break;
				case WORK:
					profileName = context.getText(R.string.profile_name_work).toString();
					break;
				case NIGHT:
					profileName = context.getText(R.string.profile_name_night).toString();
					break;
				case SUPER_SAVING:
					profileName = context.getText(R.string.profile_name_super_saving).toString();
					break;
				default:
					break;
			}

			if (profileName != null) {
				profileBuilder.setDisplayName(profileName);
				try {
					Profile updatedProfile = profileBuilder.build();
					storage.saveProfile(updatedProfile);
				} catch (ProfileStorageException e) {
					LogTags.UI.warning(e, "Can't set default name to built-in Profile '" + profile.getName()
						+ ".");
				}
			}
		}
	}

	/**
	 * Unknown availability (null) counts as supported, so profiles keep their automatic modes
	 * rather than being downgraded.
	 */
	private static boolean isBrightnessAutoSupported() {
		Boolean isAutoBrightnessAvailable = DeviceUtil.isAutoBrightnessAvailable();
		return isAutoBrightnessAvailable != null ? isAutoBrightnessAvailable : true;
	}

	/**
	 * Saves every built-in profile after ProfileConverter.resolveProfile, whether or not anything
	 * changed.
	 */
	public void applyAdvancedSettings() {
		LogTags.UI.debug("Updating built-in Profiles to advanced settings.");
		for (Profile profile : profiles.getBuiltInProfiles()) {
			ProfileBuilder builder = Profile.newBuilder(profile);
			ProfileConverter.resolveProfile(builder);
			try {
				Profile updatedProfile = builder.build();
				storage.saveProfile(updatedProfile);
			} catch (ProfileStorageException e) {
				LogTags.UI
					.warning("Can't update built-in Profile '" + profile.getName() + "' to advanced settings.", e);
			}
		}
	}

	/**
	 * Writes every built-in profile without checking its current state.
	 */
	public void enableAllProfiles() {
		LogTags.UI.debug("Setting all profiles to be enabled.");
		for (Profile profile : profiles.getBuiltInProfiles()) {
			ProfileBuilder builder = Profile.newBuilder(profile);
			builder.setEnabled(true);
			try {
				Profile updatedProfile = builder.build();
				storage.saveProfile(updatedProfile);
			} catch (ProfileStorageException e) {
				LogTags.UI.warning(e, "Can't set enabled with Profile '" + profile.getName() + "'.");
			}
		}
	}

	/**
	 * Only profiles triggered by GPS are rewritten.
	 */
	public void replaceGpsTriggers() {
		LogTags.UI.debug("Setting all profiles with GPS trigger to WIFI_VISIBLE trigger.");
		for (Profile profile : profiles.getBuiltInProfiles()) {
			if (profile.getTriggerType() == TriggerType.GPS) {
				ProfileBuilder builder = Profile.newBuilder(profile);
				builder.setTriggerType(TriggerType.WIFI_VISIBLE);
				try {
					Profile updatedProfile = builder.build();
					storage.saveProfile(updatedProfile);
					// The event is posted only after saveProfile returns. A failed save throws
					// first, so listeners never hear about a profile that was not stored.
					eventPoster.post(new ProfileChangedEvent(updatedProfile));
				} catch (ProfileStorageException e) {
					LogTags.UI
						.warning(e, "Can't change GPS trigger to WIFI_VISIBLE in Profile '" + profile.getName() + "'.");
				}
			}
		}
	}

	/**
	 * Only profiles whose network rule is BLUETOOTH_ON_IF_CONNECTED are rewritten. A change event
	 * is posted after each successful save.
	 */
	public void replaceBluetoothOnIfConnected() {
		LogTags.UI
			.debug("Setting all profiles with bluetooth state BLUETOOTH_ON_IF_CONNECTED in screen off settings "
				+ "to bluetooth state BLUETOOTH_ON.");
		for (Profile profile : profiles.getBuiltInProfiles()) {
			if (profile.getNetwork().getBluetoothMode() == BluetoothMode.BLUETOOTH_ON_IF_CONNECTED) {
				// The network builder is taken from the loaded profile and set on a fresh profile
				// builder, so other network fields stay as stored.
				NetworkRuleBuilder networkRule = profile.getNetwork().toBuilder();
				networkRule.setBluetoothMode(BluetoothMode.BLUETOOTH_ON);
				ProfileBuilder builder = Profile.newBuilder(profile);
				builder.setNetwork(networkRule);
				try {
					Profile updatedProfile = builder.build();
					storage.saveProfile(updatedProfile);
					eventPoster.post(new ProfileChangedEvent(updatedProfile));
				} catch (ProfileStorageException e) {
					LogTags.UI.warning(e, "Can't change bluetooth state in bluetooth settings "
						+ "to BLUETOOTH_ON in Profile '" + profile.getName() + "'.");
				}
			}
		}
	}
}
