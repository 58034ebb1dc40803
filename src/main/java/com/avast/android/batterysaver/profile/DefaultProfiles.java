package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.logging.LogTags;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Reads default profiles from inputStreams containing profile definition and resolves profiles
 * using {@link ProfileConverter}.
 */
@Singleton
public class DefaultProfiles {

	/**
	 * Assigned once in the constructor and never reassigned, so every lookup after construction
	 * sees the same six profiles.
	 */
	private Profile defaultProfile;
	private Profile homeProfile;
	private Profile workProfile;
	private Profile nightProfile;
	private Profile superSavingProfile;
	private Profile disabledProfile;

	/**
	 * All six streams are read right away. A stream that cannot be read still yields a complete
	 * profile built from the per-key defaults, because loadProfile only logs the IOException. The
	 * streams are not closed here.
	 */
	@Inject
	public DefaultProfiles(@Named("profile_properties_default") InputStream defaultInputStream,
						   @Named("profile_properties_home") InputStream homeInputStream,
						   @Named("profile_properties_work") InputStream workInputStream,
						   @Named("profile_properties_night") InputStream nightInputStream,
						   @Named("profile_properties_super_saving") InputStream superSavingInputStream,
						   @Named("profile_properties_disabled") InputStream disabledInputStream) {
		this.defaultProfile = loadProfile(ProfileType.DEFAULT, defaultInputStream);
		this.homeProfile = loadProfile(ProfileType.HOME, homeInputStream);
		this.workProfile = loadProfile(ProfileType.WORK, workInputStream);
		this.nightProfile = loadProfile(ProfileType.NIGHT, nightInputStream);
		this.superSavingProfile = loadProfile(ProfileType.SUPER_SAVING, superSavingInputStream);
		this.disabledProfile = loadProfile(ProfileType.DISABLED, disabledInputStream);
	}

	/**
	 * Loads profile from given input stream
	 * @param profileType {@link ProfileType} to create
	 * @param inputStream holding profile text definition in the form of {@link Properties} of key-value
	 *                    pairs.
	 * @return loaded profile
	 */
	private Profile loadProfile(ProfileType profileType, InputStream inputStream) {
		Profile.ProfileBuilder builder = Profile.newBuilder();
		// The name always comes from the type, never from the properties file; the "name" key only
		// feeds the display name.
		builder.setName(profileType.getName());

		Properties prop = new Properties();
		// A read failure is logged at debug level and not rethrown. Keys read before the failure
		// are kept, and every missing key falls back to its default.
		try {
			prop.load(inputStream);
		} catch (IOException e) {
			LogTags.PROFILE.warning(e, "Can't read Profile properties from given inputStream: " + inputStream);
		}
		// Every key up to the trigger block has a default, so an empty file still gives a fully
		// populated profile.
		builder.setDisplayName(prop.getProperty("name", ""));

		builder.setAutoActivate(parseBoolean(prop.getProperty("automatic", "false")));
		builder.setNotify(parseBoolean(prop.getProperty("notify", "true")));
		builder.setEnabled(parseBoolean(prop.getProperty("enabled", "true")));

		Profile.SystemSettings.SystemSettingsBuilder settingsBuilder = Profile.SystemSettings.newBuilder();
		settingsBuilder.setBluetoothOn(parseBoolean(prop.getProperty("device.bluetooth", "false")));
		settingsBuilder.setGpsOn(parseBoolean(prop.getProperty("device.mobiledata", "false")));
		settingsBuilder.setWifiMode(parseWifiMode(prop.getProperty("device.wifi", "wifi_off")));
		settingsBuilder.setBrightnessMode(parseBrightnessMode(prop.getProperty("device.screen.brightness.state", "brightness_auto")));
		// Out-of-range values are replaced in parseBrightnessValue. For example "300" or "-5"
		// become 1, while "100" stays 100.
		settingsBuilder.setBrightnessLevel(parseBrightnessValue(prop.getProperty("device.screen.brightness.value", "100")));
		// The default "60" passes through unchanged as 60; only negative values are replaced, with
		// 30000.
		settingsBuilder.setScreenTimeout(parseScreenTimeout(prop.getProperty("device.screen.timeout", "60")));
		settingsBuilder.setScreenRotationOn(parseBoolean(prop.getProperty("device.screen.rotation", "false")));
		settingsBuilder.setAutoSyncOn(parseBoolean(prop.getProperty("device.autosynchronization", "false")));
		settingsBuilder.setVibrationRingerOn(parseBoolean(prop.getProperty("device.vibration.ringer", "false")));
		builder.setSystemSettings(settingsBuilder);

		Profile.NetworkRule.NetworkRuleBuilder networkBuilder = Profile.NetworkRule.newBuilder();
		networkBuilder.setInternetMode(parseInternetMode(prop.getProperty("screenoff.internet.state", "internet_off")));
		networkBuilder.setPreferWifi(parseBoolean(prop.getProperty("screenoff.internet.preferwifi", "true")));
		// A non-numeric value logs an error and becomes 0 instead of failing the load.
		networkBuilder.setScheduleInterval(parseInt(prop.getProperty("screenoff.internet.schedule", "0")));
		networkBuilder.setOnForTime(parseInt(prop.getProperty("screenoff.internet.onfortime", "0")));
		networkBuilder.setInternetWhenMusic(parseBoolean(prop.getProperty("screenoff.internet.whenmusic", "false")));
		networkBuilder.setBluetoothMode(parseBluetoothMode(prop.getProperty("screenoff.bluetooth", "bluetooth_off")));
		builder.setNetwork(networkBuilder);

		// getProperty with no default gives null when the key is absent; parseTriggerType maps
		// null to NONE.
		builder.setTriggerType(parseTriggerType(prop.getProperty("triggers.type")));
		Profile.Trigger.TriggerBuilder triggerBuilder = Profile.Trigger.newBuilder();
		// The Trigger message is attached only when at least one trigger key exists, so a profile
		// without trigger keys keeps hasTrigger() false.
		boolean trigger = false;
		if (prop.containsKey("triggers.time.from")) {
			// containsKey has already confirmed the key, so the "0" default is never used here.
			triggerBuilder.setTimeFrom(parseInt(prop.getProperty("triggers.time.from", "0")));
			trigger = true;
		}
		if (prop.containsKey("triggers.time.to")) {
			triggerBuilder.setTimeTo(parseInt(prop.getProperty("triggers.time.to", "0")));
			trigger = true;
		}
		if (prop.containsKey("triggers.battery.level")) {
			// The key is known to be present, so getProperty cannot return null here.
			triggerBuilder.setBatteryLevel(parseInt(prop.getProperty("triggers.battery.level")));
			trigger = true;
		}
		if (trigger) {
			builder.setTrigger(triggerBuilder);
		}


		// resolve profile
		ProfileConverter.resolveProfile(builder);

		// build result
		return builder.build();
	}

	/**
	 * Gets already loaded profile corresponding to given profileType
	 * @param profileType of profile in {@link ProfileType}
	 * @return loaded {@link Profile}
	 */
	public Profile getProfile(ProfileType profileType) {
		// Returns null only for a ProfileType constant not listed below; each of the six loaded
		// types maps to its field.
		Profile profile = null;
		switch (profileType) {
		case DEFAULT:
			profile = defaultProfile;
			break;
		case HOME:
			profile = homeProfile;
			break;
		case WORK:
			profile = workProfile;
			break;
		case NIGHT:
			profile = nightProfile;
			break;
		case SUPER_SAVING:
			profile = superSavingProfile;
			break;
		case DISABLED:
			profile = disabledProfile;
			break;
		}
		return profile;
	}

	/**
	 * Makes sure {@code checkedProfile} is consistent by filling fields which are not set,
	 * returning {@code null} if profile is unchanged. If {@code checkedProfile} is {@code null}
	 * exception is thrown.
	 * @param profileName Name of profile which this profile should refer to
	 * @param checkedProfile to be changed or to make profile consistent
	 * @return modified {@code checkedProfile} with consistent fields if originally inconsistent,
	 * returns {@code null} otherwise.
	 */
	public Profile completeProfile(String profileName, Profile checkedProfile) {
		if (checkedProfile == null) {
			throw new IllegalArgumentException("checkedProfile can't be null.");
		}
		// Set whenever any field is filled in; it alone decides whether a profile or null is
		// returned.
		boolean modified = false;
		// Names other than the five specific types fall back to the default profile. profileName
		// must be non-null, since equals is called on it.
		Profile rule = getProfileById(profileName);
		Profile.ProfileBuilder builder = Profile.newBuilder(checkedProfile);

		// check name
		if (!(builder.hasName() && profileName.equals(builder.getName()))) {
			modified = true;
			LogTags.PROFILE.warning("Profile should have profile id '" + profileName + "' but has '"
					+ (builder.hasName() ? builder.getName() : null) + "'.");
			builder.setName(profileName);
		}

		// resolve metadata
		if (!builder.hasAutoActivate()) {
			modified = true;
			builder.setAutoActivate(rule.isAutoActivate());
		}
		if (!builder.hasNotify()) {
			modified = true;
			builder.setNotify(rule.isNotify());
		}
		if (!builder.hasEnabled()) {
			modified = true;
			builder.setEnabled(rule.isEnabled());
		}

		// trigger
		if (!builder.hasTriggerType()) {
			modified = true;
			Profile.TriggerType type = Profile.TriggerType.NONE;
			if (builder.hasTrigger()) {
				type = getTriggerType(builder.getTrigger());
			}
			builder.setTriggerType(type);
		}

		// system settings metadata
		if (!builder.hasSystemSettings()) {
			// Missing metadata is copied whole from the rule. Existing metadata is completed field
			// by field, so values already set are kept.
			modified = true;
			builder.setSystemSettings(rule.getSystemSettings());
		} else {
			Profile.SystemSettings.SystemSettingsBuilder settingsBuilder = Profile
					.SystemSettings.newBuilder(builder.getSystemSettings());
			Profile.SystemSettings defaultSettings = rule.getSystemSettings();
			if (!settingsBuilder.hasBluetoothOn()) {
				modified = true;
				settingsBuilder.setBluetoothOn(defaultSettings.isBluetoothOn());
			}
			if (!settingsBuilder.hasGpsOn()) {
				modified = true;
				settingsBuilder.setGpsOn(defaultSettings.isGpsOn());
			}
			if (!settingsBuilder.hasWifiMode()) {
				modified = true;
				settingsBuilder.setWifiMode(defaultSettings.getWifiMode());
			}
			if (!settingsBuilder.hasBrightnessMode()) {
				modified = true;
				settingsBuilder.setBrightnessMode(defaultSettings.getBrightnessMode());
			}
			if (!settingsBuilder.hasBrightnessLevel()) {
				modified = true;
				settingsBuilder.setBrightnessLevel((defaultSettings.getBrightnessLevel()));
			}
			if (!settingsBuilder.hasScreenRotationOn()) {
				modified = true;
				settingsBuilder.setScreenRotationOn(defaultSettings.isScreenRotationOn());
			}
			if (!settingsBuilder.hasScreenTimeout()) {
				modified = true;
				settingsBuilder.setScreenTimeout(defaultSettings.getScreenTimeout());
			}
			if (!settingsBuilder.hasAutoSyncOn()) {
				modified = true;
				settingsBuilder.setAutoSyncOn(defaultSettings.isAutoSyncOn());
			}
			if (!settingsBuilder.hasVibrateOn()) {
				modified = true;
				settingsBuilder.setVibrateOn(defaultSettings.isVibrateOn());
			}
			if (!settingsBuilder.hasVibrationRingerOn()) {
				modified = true;
				settingsBuilder.setVibrationRingerOn(defaultSettings.isVibrationRingerOn());
			}
			// Always rebuilt, even when nothing was filled in; the modified flag governs the
			// return value.
			builder.setSystemSettings(settingsBuilder.build());
		}

		// network
		if (!builder.hasNetwork()) {
			// Same rule as metadata: copied whole when missing, otherwise completed field by
			// field.
			modified = true;
			builder.setNetwork(rule.getNetwork());
		} else {
			Profile.NetworkRule.NetworkRuleBuilder networkBuilder = Profile
					.NetworkRule.newBuilder(builder.getNetwork());
			Profile.NetworkRule defaultNetwork = rule.getNetwork();
			if (!networkBuilder.hasInternetMode()) {
				modified = true;
				networkBuilder.setInternetMode(defaultNetwork.getInternetMode());
			}
			if (!networkBuilder.hasPreferWifi()) {
				modified = true;
				networkBuilder.setPreferWifi(defaultNetwork.isPreferWifi());
			}
			if (!networkBuilder.hasScheduleInterval()) {
				modified = true;
				networkBuilder.setScheduleInterval(defaultNetwork.getScheduleInterval());
			}
			if (!networkBuilder.hasOnForTime()) {
				modified = true;
				networkBuilder.setOnForTime(defaultNetwork.getOnForTime());
			}
			if (!networkBuilder.hasInternetWhenMusic()) {
				modified = true;
				networkBuilder.setInternetWhenMusic(defaultNetwork.isInternetWhenMusic());
			}
			if (!networkBuilder.hasBluetoothMode()) {
				modified = true;
				networkBuilder.setBluetoothMode(defaultNetwork.getBluetoothMode());
			}
			builder.setNetwork(networkBuilder.build());
		}

		// null means the profile was already complete; an unchanged profile is never returned.
		return modified ? builder.build() : null;
	}

	/**
	 * Gets loaded profile according to requested profileName, falling back to the default profile.
	 * @param profileName to be retrieved
	 * @return corresponding {@link Profile}
	 */
	private Profile getProfileById(String profileName) {
		// Matches on name strings. Any other name, including DEFAULT's, resolves to the default
		// profile.
		Profile profile;
		if (profileName.equals(ProfileType.HOME.getName())) {
			profile = homeProfile;
		} else if (profileName.equals(ProfileType.WORK.getName())) {
			profile = workProfile;
		} else if (profileName.equals(ProfileType.NIGHT.getName())) {
			profile = nightProfile;
		} else if (profileName.equals(ProfileType.SUPER_SAVING.getName())) {
			profile = superSavingProfile;
		} else if (profileName.equals(ProfileType.DISABLED.getName())) {
			profile = disabledProfile;
		} else {
			profile = defaultProfile;
		}
		return profile;
	}

	/**
	 * Derives the {@link Profile.TriggerType} from the fields set in given trigger.
	 * @param trigger to get {@link Profile.TriggerType} from
	 * @return corresponding {@link Profile.TriggerType}
	 */
	private Profile.TriggerType getTriggerType(Profile.Trigger trigger) {
		// The order sets precedence. A battery level makes it BATTERY even if from and to are set;
		// TIME needs both from and to.
		if (trigger.hasBatteryLevel()) {
			return Profile.TriggerType.BATTERY;
		} else if (trigger.hasTimeFrom() && trigger.hasTimeTo()) {
			return Profile.TriggerType.TIME;
		} else if (trigger.getConditionsCount() > 0) {
			return Profile.TriggerType.WIFI_VISIBLE;
		} else {
			return Profile.TriggerType.NONE;
		}
	}

	/**
	 * Only the exact lowercase "true" is true; "TRUE" or " true" give false. A null argument would
	 * throw, but every caller passes a default.
	 */
	private static boolean parseBoolean(String boolValue) {
		return boolValue.equals("true");
	}

	/**
	 * Unparsable input such as "abc", "" or null is logged and gives 0.
	 */
	private static int parseInt(String intValue) {
		int value = 0;
		try {
			value = Integer.parseInt(intValue);
		} catch (NumberFormatException e) {
			LogTags.PROFILE.error(e, "Invalid number value: " + intValue);
		}
		return value;
	}

	/**
	 * Any unknown value falls back to WIFI_OFF. A null argument would throw in the switch.
	 */
	private static Profile.SystemSettings.WifiMode parseWifiMode(String wifiMode) {
		switch (wifiMode) {
		case "wifi_on":
			return Profile.SystemSettings.WifiMode.WIFI_ON;
		case "wifi_auto":
			return Profile.SystemSettings.WifiMode.WIFI_AUTO;
		case "wifi_off":
		default:
			return Profile.SystemSettings.WifiMode.WIFI_OFF;
		}
	}

	/**
	 * Any unknown value falls back to BRIGHTNESS_AUTO.
	 */
	private static Profile.SystemSettings.BrightnessMode parseBrightnessMode(String brightnessMode) {
		switch (brightnessMode) {
		case "brightness_manual":
			return Profile.SystemSettings.BrightnessMode.BRIGHTNESS_MANUAL;
		case "brightness_auto_aggressive":
			return Profile.SystemSettings.BrightnessMode.BRIGHTNESS_AUTO_AGGRESSIVE;
		case "brightness_auto":
		default:
			return Profile.SystemSettings.BrightnessMode.BRIGHTNESS_AUTO;
		}
	}

	/**
	 * The accepted range is 0..255 inclusive. Unparsable input parses to 0, which is in range, so
	 * it stays 0 rather than becoming 1.
	 */
	private static int parseBrightnessValue(String brightnessValue) {
		int value = parseInt(brightnessValue);
		if (value < 0 || value > 255) {
			value = 1;
		}
		return value;
	}

	/**
	 * Negative values become 30000, which is 30 s in milliseconds. Zero and unparsable input stay
	 * 0.
	 */
	private static int parseScreenTimeout(String screenTimeout) {
		int value = parseInt(screenTimeout);
		if (value < 0) {
			value = 1000 * 30;  // 30 s
		}
		return value;
	}

	private static Profile.NetworkRule.InternetMode parseInternetMode(String internetMode) {
		switch (internetMode) {
		case "internet_on":
			return Profile.NetworkRule.InternetMode.INTERNET_ON;
		case "internet_periodic":
			return Profile.NetworkRule.InternetMode.INTERNET_PERIODIC;
		case "internet_off":
		default:
			return Profile.NetworkRule.InternetMode.INTERNET_OFF;
		}
	}

	private static Profile.NetworkRule.BluetoothMode parseBluetoothMode(String bluetoothMode) {
		switch (bluetoothMode) {
		case "bluetooth_on":
			return Profile.NetworkRule.BluetoothMode.BLUETOOTH_ON;
		case "bluetooth_on_if_connected":
			return Profile.NetworkRule.BluetoothMode.BLUETOOTH_ON_IF_CONNECTED;
		case "bluetooth_off":
		default:
			return Profile.NetworkRule.BluetoothMode.BLUETOOTH_OFF;
		}
	}

	/**
	 * The literal is the receiver of equals, so a null argument gives NONE instead of throwing.
	 */
	private static Profile.TriggerType parseTriggerType(String triggerType) {
		if ("time".equals(triggerType)) {
			return Profile.TriggerType.TIME;
		} else if ("battery".equals(triggerType)) {
			return Profile.TriggerType.BATTERY;
		} else if ("wifi_visible".equals(triggerType)) {
			return Profile.TriggerType.WIFI_VISIBLE;
		} else {
			return Profile.TriggerType.NONE;
		}
	}

}
