package com.avast.android.batterysaver.core;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
	value = "EQ_DOESNT_OVERRIDE_EQUALS",
	justification = "Equals works as intented")
public class ProfileSettingsTamperedEvent extends BaseEvent {

	/**
	 * Every constructor sets this, so listeners can read which setting was changed.
	 */
	private TamperedSetting setting;

	/**
	 * Boolean toggles are labelled setting/on or setting/off, for example bluetooth/on.
	 */
	public ProfileSettingsTamperedEvent(String profileId, TamperedSetting setting, boolean value) {
		this(profileId, setting, value ? ButtonActions.ConfirmationAction.ENABLED.getValue() : ButtonActions.ConfirmationAction.DISABLED.getValue());
	}

	/**
	 * ALWAYS_ON gives on and ALWAYS_OFF gives off. Any other mode, including null, is labelled
	 * optimized.
	 */
	public ProfileSettingsTamperedEvent(String profileId, ProfileProtos.Profile.ConnectivityRule.SyncMode syncMode) {
		this(profileId,
			 TamperedSetting.WIFI,
			 syncMode == ProfileProtos.Profile.ConnectivityRule.SyncMode.ALWAYS_ON ? ButtonActions.ConfirmationAction.ENABLED.getValue() :
					 syncMode == ProfileProtos.Profile.ConnectivityRule.SyncMode.ALWAYS_OFF ? ButtonActions.ConfirmationAction.DISABLED.getValue() :
							 "optimized");
	}

	/**
	 * Any network type other than WIFI_ONLY or DATA_ONLY, including null, is labelled prefer_wifi.
	 */
	public ProfileSettingsTamperedEvent(String profileId, ProfileProtos.Profile.ConnectivityRule.NetworkType networkType) {
		this(profileId,
			 TamperedSetting.WIFI,
			 networkType == ProfileProtos.Profile.ConnectivityRule.NetworkType.WIFI_ONLY ? "wifi_only" :
					 networkType == ProfileProtos.Profile.ConnectivityRule.NetworkType.DATA_ONLY ? "data_only" :
							 "prefer_wifi");
	}

	/**
	 * Only BRIGHTNESS_MANUAL gives manual; every other mode, including null, is labelled auto.
	 */
	public ProfileSettingsTamperedEvent(String profileId, ProfileProtos.Profile.SystemSettings.BrightnessMode mode) {
		this(profileId, TamperedSetting.SCREEN_BRIGHTNESS_MODE, mode == ProfileProtos.Profile.SystemSettings.BrightnessMode.BRIGHTNESS_MANUAL
				? "manual" : "auto");
	}

	/**
	 * For numeric settings the label is the bare setting name, and percent goes in the value slot.
	 */
	public ProfileSettingsTamperedEvent(String profileId, TamperedSetting setting, long percent) {
		super("profile_settings", "settings_tampered_" + profileId, setting.getValue(), percent);
		this.setting = setting;
	}

	/**
	 * All string states end up here, and the label is setting/state, for example
	 * screen_rotation/off.
	 */
	private ProfileSettingsTamperedEvent(String profileId, TamperedSetting setting, String state) {
		super("profile_settings", "settings_tampered_" + profileId, setting.getValue() + "/" + state);
		this.setting = setting;
	}

	/**
	 * For changes without a state or value, the label is just the setting name.
	 */
	public ProfileSettingsTamperedEvent(String profileId, TamperedSetting setting) {
		super("profile_settings", "settings_tampered_" + profileId, setting.getValue(), null);
		this.setting = setting;
	}

	public TamperedSetting getSetting() {
		return setting;
	}

	/**
	 * These values are written into labels, so renaming one changes the logged data.
	 */
	public enum TamperedSetting {
		NAME("name"),
		PROFILE_AUTO_MODE("auto"),
		FROM("from"),
		TO("to"),
		LOCATION("location"),
		WIFI_LOCATION("wifi_location"),
		BATTERY_LEVEL("battery_level"),
		AUTO_ACTIVATE("auto_activate"),
		NOTIFY("notify"),
		WIFI("wifi"),
		MOBILE_DATA("data"),
		SYNC("sync_period"),
		BLUETOOTH("bluetooth"),
		VIBRATION_RINGER("vibrations"),
		SCREEN_TIMEOUT("screen_timeout"),
		/**
		 * Manual or automatic
		 */
		SCREEN_BRIGHTNESS_MODE("screen_brightness_mode"),
		SCREEN_BRIGHTNESS("screen_brightness"),
		INTERNET("internet"),
		INTERNET_WHEN_MUSIC("internet_when_music"),
		CONNECTIVITY_TYPE("connectivity_type"),
		SCREEN_ROTATION("screen_rotation"),
		AUTO_SYNCHRONIZATION("auto_synchronization");

		private String value;

		private TamperedSetting(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
