package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.NetworkRule.BluetoothMode;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.NetworkRule.InternetMode;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.NetworkRule.NetworkRuleBuilder;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.SystemSettings.BrightnessMode;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.SystemSettings.WifiMode;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.device.settings.user.UserSettingChangedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.device.settings.value.SystemScreenBrightnessSettings;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class updates active profiles settings when user manually changes settings
 * by creating temporary profile with modified settings
 */
@Singleton
public class ProfileSettingsSyncer {
	private final ActiveProfileManager activeProfileManager;
	/**
	 * Starts false, so setting changes are ignored until a feature-state event turns the feature
	 * on.
	 */
	private boolean featureEnabled = false;
	private final ProfileRepository profileLoader;

	@Inject
	public ProfileSettingsSyncer(ActiveProfileManager activeProfileManager, ProfileRepository profileLoader) {
		this.activeProfileManager = activeProfileManager;
		this.profileLoader = profileLoader;
	}

	@Subscribe
	public void onProfilesFeatureStateChanged(ProfilesFeatureStateChangedEvent event) {
		featureEnabled = event.isFeatureEnabled();
	}

	/**
	 * Nothing happens while the feature is off or while no profile is active.
	 */
	@Subscribe
	public void onUserSettingsChanged(UserSettingChangedEvent event) {
		if (featureEnabled) {
			String activeProfileName = activeProfileManager.getActiveProfileName();
			if (activeProfileName != null) {
				Profile savedProfile = profileLoader.getOrCreateProfile(activeProfileName, ProfileType.DEFAULT);
				Profile temporaryProfile = activeProfileManager.getTemporaryProfile();
				// save useful values
				WifiMode wifiModeSaved = savedProfile.getSystemSettings().getWifiMode();
				Boolean gpsOnSaved = savedProfile.getSystemSettings().isGpsOn();
				InternetMode internetModeSaved = savedProfile.getNetwork().getInternetMode();

				// try to reuse already modified profile
				if (temporaryProfile != null) {
					// Reusing the temporary profile lets successive manual changes pile up instead
					// of each one starting again from the stored profile.
					savedProfile = temporaryProfile;
				}
				if (savedProfile != null) {
					Profile.ProfileBuilder profileBuilder;
					SystemSettingsBuilder systemSettingsBuilder = Profile.SystemSettings.newBuilder();
					NetworkRuleBuilder networkRuleBuilder = Profile.NetworkRule.newBuilder();

					WifiMode newWifiMode = savedProfile.getSystemSettings().getWifiMode();
					boolean newGpsOn = savedProfile.getSystemSettings().isGpsOn();
					// Stays null unless a case below picks an internet mode. While it is null,
					// setInternetMode is never called for this event.
					InternetMode internetMode = null;
					
					// add modified setting into the stored settings
					switch (event.getType()) {
						case WIFI_SWITCH:
							boolean wifiOn = event.getBooleanValue();
							WifiMode newMode = null;

							// switching away from the current state of auto-managed wifi keeps WIFI_AUTO
							if (temporaryProfile != null && 
									wifiModeSaved == WifiMode.WIFI_AUTO &&
									((newWifiMode == WifiMode.WIFI_OFF && wifiOn) ||
									(newWifiMode == WifiMode.WIFI_ON && !wifiOn))) {
								newMode = WifiMode.WIFI_AUTO;
							}

							if (newMode == null) {
								newMode = wifiOn ? WifiMode.WIFI_ON : WifiMode.WIFI_OFF;
							}
							systemSettingsBuilder.setWifiMode(newMode);
							// Suppose the stored mode is WIFI_OFF and the user turns wifi on while
							// GPS is off. Internet is then forced on. If the mode returns to the
							// stored one and GPS also matches, the stored internet mode is
							// restored.
							if (newMode != wifiModeSaved) {
								if (newMode == WifiMode.WIFI_ON && !newGpsOn) {
									// just for sure turn internet on
									internetMode = InternetMode.INTERNET_ON;
								}
							} else if (newGpsOn == gpsOnSaved) {
								internetMode = internetModeSaved;
							}
							if (internetMode != null) {
								networkRuleBuilder.setInternetMode(internetMode);
							}
							break;
						case MOBILE_DATA_SWITCH:
							boolean enable = event.getBooleanValue();
							systemSettingsBuilder.setGpsOn(enable);
							if (enable != gpsOnSaved) {
								// turn enable all networks to access internet
								if (enable) {
									if (newWifiMode == WifiMode.WIFI_OFF) {
										internetMode = InternetMode.INTERNET_ON;
									}
								}
							} else if (newWifiMode == wifiModeSaved) {
								// nothing changed, keep the saved internet mode
								internetMode = internetModeSaved;
							}
							if (internetMode != null) {
								networkRuleBuilder.setInternetMode(internetMode);
							}
							break;
						case BLUETOOTH_SWITCH:
							systemSettingsBuilder.setBluetoothOn(event.getBooleanValue());
							networkRuleBuilder.setBluetoothMode(event.getBooleanValue() ? BluetoothMode.BLUETOOTH_ON
									: BluetoothMode.BLUETOOTH_OFF);
							break;
						case VIBRATION_RINGER_SWITCH:
							systemSettingsBuilder.setVibrationRingerOn(event.getBooleanValue());
							break;
						case SCREEN_ADAPTIVE_BRIGHTNESS_VALUE:
							systemSettingsBuilder.setBrightnessLevel(
									SystemScreenBrightnessSettings.autoAdjToBrightness(event.getFloatValue()));
							break;
						case SCREEN_BRIGHTNESS_VALUE:
							systemSettingsBuilder.setBrightnessLevel(event.getIntValue());
							break;
						case SCREEN_BRIGHTNESS_MODE_SWITCH:
							systemSettingsBuilder.setBrightnessMode(!event.getBooleanValue() ?
									BrightnessMode.BRIGHTNESS_MANUAL : BrightnessMode.BRIGHTNESS_AUTO);
							break;
						case SCREEN_TIMEOUT_VALUE:
							// kept in milliseconds, as ProfileApplier writes it back and the editor stores it
							systemSettingsBuilder.setScreenTimeout(event.getIntValue());
							break;
						default:
							break;
					}
					// The two builders hold only this event's change, which is merged over the
					// base profile. The fixed name marks the result as the temporary profile.
					profileBuilder = Profile.newBuilder(savedProfile);
					profileBuilder.setName("temporary");
					profileBuilder.mergeSystemSettings(systemSettingsBuilder.build());
					profileBuilder.mergeNetwork(networkRuleBuilder.build());
					activeProfileManager.activateTemporaryProfile(profileBuilder.build());
				}
			}
		}
	}
}
