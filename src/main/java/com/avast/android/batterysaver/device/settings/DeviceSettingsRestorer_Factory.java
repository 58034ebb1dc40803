package com.avast.android.batterysaver.device.settings;

import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.VibrationHaptic;
import com.avast.android.device.settings.toggle.VibrationRinger;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.device.settings.value.ScreenTimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeviceSettingsRestorer from ten providers, one for each constructor argument.
 */
public final  class DeviceSettingsRestorer_Factory implements Factory<DeviceSettingsRestorer> {
  private final Provider<SnapshotManager> snapshotManagerProvider;
  private final Provider<Bluetooth> bluetoothProvider;
  private final Provider<Gps> gpsProvider;
  private final Provider<MobileData> mobileDataProvider;
  private final Provider<ScreenBrightness> screenBrightnessProvider;
  private final Provider<ScreenBrightnessMode> screenBrightnessModeProvider;
  private final Provider<ScreenTimeout> screenTimeoutProvider;
  private final Provider<VibrationHaptic> vibrationHapticProvider;
  private final Provider<VibrationRinger> vibrationRingerProvider;
  private final Provider<Wifi> wifiProvider;



  /**
   * The asserts are checked only with assertions enabled; a null provider otherwise fails at the
   * first get().
   */
  public DeviceSettingsRestorer_Factory(Provider<SnapshotManager> snapshotManagerProvider, Provider<Bluetooth> bluetoothProvider, Provider<Gps> gpsProvider, Provider<MobileData> mobileDataProvider, Provider<ScreenBrightness> screenBrightnessProvider, Provider<ScreenBrightnessMode> screenBrightnessModeProvider, Provider<ScreenTimeout> screenTimeoutProvider, Provider<VibrationHaptic> vibrationHapticProvider, Provider<VibrationRinger> vibrationRingerProvider, Provider<Wifi> wifiProvider) {        assert snapshotManagerProvider != null;
    this.snapshotManagerProvider = snapshotManagerProvider;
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
    assert screenTimeoutProvider != null;
    this.screenTimeoutProvider = screenTimeoutProvider;
    assert vibrationHapticProvider != null;
    this.vibrationHapticProvider = vibrationHapticProvider;
    assert vibrationRingerProvider != null;
    this.vibrationRingerProvider = vibrationRingerProvider;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;  }
  
  @Override
  public DeviceSettingsRestorer get() {    return newInstance();  }

  /**
   * Every call asks each provider again and constructs a new restorer. Arguments go in constructor
   * parameter order, with the snapshot manager first. Any single-instance behaviour has to come
   * from whatever wraps this factory.
   */
  public DeviceSettingsRestorer newInstance() {
    return new DeviceSettingsRestorer(snapshotManagerProvider.get(), bluetoothProvider.get(), gpsProvider.get(), mobileDataProvider.get(), screenBrightnessProvider.get(), screenBrightnessModeProvider.get(), screenTimeoutProvider.get(), vibrationHapticProvider.get(), vibrationRingerProvider.get(), wifiProvider.get());  }

  /**
   * Static entry point equivalent to the constructor, taking the same argument order. Adding a
   * dependency to the restorer means extending the fields, the constructor, this method and
   * newInstance together.
   */
  public static Factory<DeviceSettingsRestorer> create(Provider<SnapshotManager> snapshotManagerProvider, Provider<Bluetooth> bluetoothProvider, Provider<Gps> gpsProvider, Provider<MobileData> mobileDataProvider, Provider<ScreenBrightness> screenBrightnessProvider, Provider<ScreenBrightnessMode> screenBrightnessModeProvider, Provider<ScreenTimeout> screenTimeoutProvider, Provider<VibrationHaptic> vibrationHapticProvider, Provider<VibrationRinger> vibrationRingerProvider, Provider<Wifi> wifiProvider) {      return new DeviceSettingsRestorer_Factory(snapshotManagerProvider, bluetoothProvider, gpsProvider, mobileDataProvider, screenBrightnessProvider, screenBrightnessModeProvider, screenTimeoutProvider, vibrationHapticProvider, vibrationRingerProvider, wifiProvider);
  }
}
