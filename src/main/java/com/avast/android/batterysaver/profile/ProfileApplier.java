package com.avast.android.batterysaver.profile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.avast.android.batterysaver.connectivity.AutoWifiService;
import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Changes device settings according to given profile properties {@link Profile}.
 */
@Singleton
public class ProfileApplier {

	private Context context;
	private BluetoothController bluetoothController;
	private MobileDataController mobileDataController;
	private ScreenBrightnessSettings brightnessSetting;
	private AutoBrightnessController brightnessModeSetting;
	private ScreenTimeoutSettings screenTimeoutSetting;
	private RingVibrationController vibrationSetting;
	private WifiController wifiController;
	private RotationController rotationSetting;
	private MasterSyncSettings autoSyncSetting;

	@Inject
	public ProfileApplier(Context context, BluetoothController bluetoothController,
						  MobileDataController mobileDataController,
						  ScreenBrightnessSettings brightnessSetting,
						  AutoBrightnessController brightnessModeSetting,
						  ScreenTimeoutSettings screenTimeoutSetting,
						  RingVibrationController vibrationSetting,
						  WifiController wifiController,
						  RotationController rotationSetting,
						  MasterSyncSettings autoSyncSetting) {
		this.context = context;
		this.bluetoothController = bluetoothController;
		this.mobileDataController = mobileDataController;
		this.brightnessSetting = brightnessSetting;
		this.brightnessModeSetting = brightnessModeSetting;
		this.screenTimeoutSetting = screenTimeoutSetting;
		this.vibrationSetting = vibrationSetting;
		this.wifiController = wifiController;
		this.rotationSetting = rotationSetting;
		this.autoSyncSetting = autoSyncSetting;
	}

	/**
	 * Applies the system settings (metadata) of given {@link Profile}.
	 * @param profile to apply
	 */
	synchronized void applyProfile(Profile profile) {
		// check if we have some settings to apply
		if (profile.hasSystemSettings()) {
			// Only fields that are present are applied, and other device settings stay untouched.
			// Each controller is used only when it reports itself available, except
			// autoSyncSetting, which is always called.
			Profile.SystemSettings metaData = profile.getSystemSettings();

			// perform desired changes
			if (metaData.hasBluetoothOn() && bluetoothController.isAvailable()) {
				bluetoothController.setEnabled(metaData.isBluetoothOn());
			}
			if (metaData.hasGpsOn() && mobileDataController.isAvailable()) {
				mobileDataController.setEnabled(metaData.isGpsOn());
			}
			if (metaData.hasBrightnessMode()) {
				// Both automatic modes count as auto; only BRIGHTNESS_MANUAL turns auto brightness
				// off.
				boolean autoBrightness = metaData.getBrightnessMode() !=
						Profile.SystemSettings.BrightnessMode.BRIGHTNESS_MANUAL;
				if (brightnessModeSetting.isAvailable()) {
					brightnessModeSetting.setEnabled(autoBrightness);
				}
				if (brightnessSetting.isBrightnessAvailable()) {
					if (!autoBrightness) {
						brightnessSetting.setBrightness(metaData.getBrightnessLevel());
					} else {
						// Below Lollipop, the level is not applied while in an auto mode.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							brightnessSetting.setAutoBrightness(metaData.getBrightnessLevel());
						}
					}
				}
			}
			if (metaData.hasScreenTimeout() && screenTimeoutSetting.isTimeoutAvailable()) {
				screenTimeoutSetting.setTimeout(metaData.getScreenTimeout());
			}
			if (metaData.hasScreenRotationOn() && rotationSetting.isAvailable()) {
				rotationSetting.setEnabled(metaData.isScreenRotationOn());
			}
			if (metaData.hasAutoSyncOn()) {
				autoSyncSetting.setMasterSyncAutomatically(metaData.isAutoSyncOn());
			}
			if (metaData.hasVibrationRingerOn() && vibrationSetting.isAvailable()) {
				vibrationSetting.setEnabled(metaData.isVibrationRingerOn());
			}

			// applyWifiMode starts or stops the auto-wifi service. For WIFI_ON and WIFI_OFF the
			// controller is then set directly, while WIFI_AUTO leaves it to the service.
			if (metaData.hasWifiMode() && wifiController.isAvailable()) {
				applyWifiMode(metaData.getWifiMode());

				if (metaData.getWifiMode() != Profile.SystemSettings.WifiMode.WIFI_AUTO) {
					wifiController.setEnabled(metaData.getWifiMode() == Profile.SystemSettings.WifiMode.WIFI_ON);
				}
			}
		}
	}

	private void applyWifiMode(Profile.SystemSettings.WifiMode wifiMode) {
		// The same intent is used to start and to bind, so both reach the same AutoWifiService.
		Intent autoWifiIntent = new Intent(context, AutoWifiService.class);
		if (wifiMode == Profile.SystemSettings.WifiMode.WIFI_AUTO) {
			// auto wifi mode is handled using service
			context.startService(autoWifiIntent);
		} else {
			// binds only to an already running service and turns off its auto wifi handling
			ServiceConnection connection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					if (service instanceof AutoWifiService.WifiBinder) {
						((AutoWifiService.WifiBinder) service).stop();
					}
					// Unbinds right after the single call, so the binding is not held.
					context.unbindService(this);
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
					// ignore
				}
			};

			// Flags 0 omit BIND_AUTO_CREATE, so this never creates the service; the callback fires
			// only while it is running.
			context.bindService(autoWifiIntent, connection, 0);
		}
	}

	/**
	 * Applies only the wifi mode of given {@link Profile}.
	 * @param profile whose wifi mode is applied
	 */
	void applyWifiTrigger(Profile profile) {
		// Unlike applyProfile, this does not set the wifi controller for WIFI_ON or WIFI_OFF; it
		// only starts or stops the service. It is also not synchronized.
		if (profile.hasSystemSettings()) {
			Profile.SystemSettings metaData = profile.getSystemSettings();
			if (metaData.hasWifiMode() && wifiController.isAvailable()) {
				applyWifiMode(metaData.getWifiMode());
			}
		}
	}

}
