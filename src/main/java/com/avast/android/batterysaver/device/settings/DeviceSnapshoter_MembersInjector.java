package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.util.LocationUtil;
import com.avast.android.device.settings.toggle.AutoSynchronization;
import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.ScreenRotation;
import com.avast.android.device.settings.toggle.VibrationHaptic;
import com.avast.android.device.settings.toggle.VibrationRinger;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.device.settings.value.ScreenTimeout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the field-injected members of an already constructed DeviceSnapshoter. Each field gets its
 * own get() call on its provider, so scoping is decided by each binding.
 */
public final class DeviceSnapshoter_MembersInjector implements MembersInjector<DeviceSnapshoter> {
  private final Provider<Bluetooth> bluetoothProvider;
  private final Provider<Gps> gpsProvider;
  private final Provider<MobileData> mobileDataProvider;
  private final Provider<ScreenBrightness> screenBrightnessProvider;
  private final Provider<ScreenBrightnessMode> screenBrightnessModeProvider;
  private final Provider<ScreenRotation> screenRotationProvider;
  private final Provider<ScreenTimeout> screenTimeoutProvider;
  private final Provider<AutoSynchronization> autoSynchronizationProvider;
  private final Provider<VibrationHaptic> vibrationHapticProvider;
  private final Provider<VibrationRinger> vibrationRingerProvider;
  private final Provider<Wifi> wifiProvider;
  private final Provider<LocationUtil> locationUtilProvider;

  /**
   * Takes one provider per injected field. The asserts reject null only when assertions are
   * enabled. Otherwise a null provider shows up later as a NullPointerException inside
   * injectMembers.
   */
  public DeviceSnapshoter_MembersInjector(Provider<Bluetooth> bluetoothProvider, Provider<Gps> gpsProvider, Provider<MobileData> mobileDataProvider, Provider<ScreenBrightness> screenBrightnessProvider, Provider<ScreenBrightnessMode> screenBrightnessModeProvider, Provider<ScreenRotation> screenRotationProvider, Provider<ScreenTimeout> screenTimeoutProvider, Provider<AutoSynchronization> autoSynchronizationProvider, Provider<VibrationHaptic> vibrationHapticProvider, Provider<VibrationRinger> vibrationRingerProvider, Provider<Wifi> wifiProvider, Provider<LocationUtil> locationUtilProvider) {  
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
  public static MembersInjector<DeviceSnapshoter> create(Provider<Bluetooth> bluetoothProvider, Provider<Gps> gpsProvider, Provider<MobileData> mobileDataProvider, Provider<ScreenBrightness> screenBrightnessProvider, Provider<ScreenBrightnessMode> screenBrightnessModeProvider, Provider<ScreenRotation> screenRotationProvider, Provider<ScreenTimeout> screenTimeoutProvider, Provider<AutoSynchronization> autoSynchronizationProvider, Provider<VibrationHaptic> vibrationHapticProvider, Provider<VibrationRinger> vibrationRingerProvider, Provider<Wifi> wifiProvider, Provider<LocationUtil> locationUtilProvider) {  
      return new DeviceSnapshoter_MembersInjector(bluetoothProvider, gpsProvider, mobileDataProvider, screenBrightnessProvider, screenBrightnessModeProvider, screenRotationProvider, screenTimeoutProvider, autoSynchronizationProvider, vibrationHapticProvider, vibrationRingerProvider, wifiProvider, locationUtilProvider);
  }
}
