package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.VibrationHaptic;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the field-injected members of an already constructed DeviceSnapshoter. Each field gets its
 * own get() call on its provider, so scoping is decided by each binding.
 */
public final class DeviceSnapshoter_MembersInjector implements MembersInjector<DeviceSnapshoter> {
  private final Provider<BluetoothController> bluetoothProvider;
  private final Provider<Gps> gpsProvider;
  private final Provider<MobileDataController> mobileDataProvider;
  private final Provider<ScreenBrightnessSettings> screenBrightnessProvider;
  private final Provider<AutoBrightnessController> screenBrightnessModeProvider;
  private final Provider<RotationController> screenRotationProvider;
  private final Provider<ScreenTimeoutSettings> screenTimeoutProvider;
  private final Provider<MasterSyncSettings> autoSynchronizationProvider;
  private final Provider<VibrationHaptic> vibrationHapticProvider;
  private final Provider<RingVibrationController> vibrationRingerProvider;
  private final Provider<WifiController> wifiProvider;
  private final Provider<LocationProvider2> locationUtilProvider;

  /**
   * Takes one provider per injected field. The asserts reject null only when assertions are
   * enabled. Otherwise a null provider shows up later as a NullPointerException inside
   * injectMembers.
   */
  public DeviceSnapshoter_MembersInjector(Provider<BluetoothController> bluetoothProvider, Provider<Gps> gpsProvider, Provider<MobileDataController> mobileDataProvider, Provider<ScreenBrightnessSettings> screenBrightnessProvider, Provider<AutoBrightnessController> screenBrightnessModeProvider, Provider<RotationController> screenRotationProvider, Provider<ScreenTimeoutSettings> screenTimeoutProvider, Provider<MasterSyncSettings> autoSynchronizationProvider, Provider<VibrationHaptic> vibrationHapticProvider, Provider<RingVibrationController> vibrationRingerProvider, Provider<WifiController> wifiProvider, Provider<LocationProvider2> locationUtilProvider) {  
    assert bluetoothProvider != null;
    this.bluetoothProvider = bluetoothProvider;
    assert gpsProvider != null;
    this.gpsProvider = gpsProvider;
    assert mobileDataProvider != null;
    this.mobileDataProvider = mobileDataProvider;
    assert screenBrightnessProvider != null;
    this.screenBrightnessProvider = screenBrightnessProvider;
    assert screenBrightnessModeProvider != null;
    this.screenBrightnessModeProvider = screenBrightnessModeProvider;
    assert screenRotationProvider != null;
    this.screenRotationProvider = screenRotationProvider;
    assert screenTimeoutProvider != null;
    this.screenTimeoutProvider = screenTimeoutProvider;
    assert autoSynchronizationProvider != null;
    this.autoSynchronizationProvider = autoSynchronizationProvider;
    assert vibrationHapticProvider != null;
    this.vibrationHapticProvider = vibrationHapticProvider;
    assert vibrationRingerProvider != null;
    this.vibrationRingerProvider = vibrationRingerProvider;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
    assert locationUtilProvider != null;
    this.locationUtilProvider = locationUtilProvider;
  }

  @Override
  public void injectMembers(DeviceSnapshoter instance) {
    // Fails early with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order. If a provider throws, the fields before it stay set and
    // the rest keep their previous values.
    instance.mBluetooth = bluetoothProvider.get();
    instance.mGps = gpsProvider.get();
    instance.mMobileData = mobileDataProvider.get();
    instance.mScreenBrightness = screenBrightnessProvider.get();
    instance.mScreenBrightnessMode = screenBrightnessModeProvider.get();
    instance.mScreenRotation = screenRotationProvider.get();
    instance.mScreenTimeout = screenTimeoutProvider.get();
    instance.mAutoSynchronization = autoSynchronizationProvider.get();
    instance.mVibrationHaptic = vibrationHapticProvider.get();
    instance.mVibrationRinger = vibrationRingerProvider.get();
    instance.mWifi = wifiProvider.get();
    instance.mLocationUtil = locationUtilProvider.get();
  }

  /**
   * Argument order must match the constructor's, because all twelve providers are passed through
   * positionally.
   */
  public static MembersInjector<DeviceSnapshoter> create(Provider<BluetoothController> bluetoothProvider, Provider<Gps> gpsProvider, Provider<MobileDataController> mobileDataProvider, Provider<ScreenBrightnessSettings> screenBrightnessProvider, Provider<AutoBrightnessController> screenBrightnessModeProvider, Provider<RotationController> screenRotationProvider, Provider<ScreenTimeoutSettings> screenTimeoutProvider, Provider<MasterSyncSettings> autoSynchronizationProvider, Provider<VibrationHaptic> vibrationHapticProvider, Provider<RingVibrationController> vibrationRingerProvider, Provider<WifiController> wifiProvider, Provider<LocationProvider2> locationUtilProvider) {  
      return new DeviceSnapshoter_MembersInjector(bluetoothProvider, gpsProvider, mobileDataProvider, screenBrightnessProvider, screenBrightnessModeProvider, screenRotationProvider, screenTimeoutProvider, autoSynchronizationProvider, vibrationHapticProvider, vibrationRingerProvider, wifiProvider, locationUtilProvider);
  }
}
