package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.device.settings.toggle.AutoSynchronization;
import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.ScreenRotation;
import com.avast.android.device.settings.toggle.VibrationRinger;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.device.settings.value.ScreenTimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeviceProfileChanger. The constructor takes eleven collaborators in a fixed
 * order.
 */
public final class DeviceProfileChanger_Factory implements Factory<DeviceProfileChanger> {
  private final Provider<Context> contextProvider;

  private final Provider<Bluetooth> bluetoothProvider;

  private final Provider<Gps> gpsProvider;

  private final Provider<MobileData> mobileDataProvider;

  private final Provider<ScreenBrightness> screenBrightnessProvider;

  private final Provider<ScreenBrightnessMode> screenBrightnessModeProvider;

  private final Provider<ScreenTimeout> screenTimeoutProvider;

  private final Provider<VibrationRinger> vibrationRingerProvider;

  private final Provider<Wifi> wifiProvider;

  private final Provider<ScreenRotation> screenRotationProvider;

  private final Provider<AutoSynchronization> autoSynchronizationProvider;

  /**
   * The parameter order here matches the order get() passes values to DeviceProfileChanger. Within
   * it, VibrationRinger and Wifi come before ScreenRotation, so keep both orders in step when
   * adding or moving a dependency.
   */
  public DeviceProfileChanger_Factory(
      Provider<Context> contextProvider,
      Provider<Bluetooth> bluetoothProvider,
      Provider<Gps> gpsProvider,
      Provider<MobileData> mobileDataProvider,
      Provider<ScreenBrightness> screenBrightnessProvider,
      Provider<ScreenBrightnessMode> screenBrightnessModeProvider,
      Provider<ScreenTimeout> screenTimeoutProvider,
      Provider<VibrationRinger> vibrationRingerProvider,
      Provider<Wifi> wifiProvider,
      Provider<ScreenRotation> screenRotationProvider,
      Provider<AutoSynchronization> autoSynchronizationProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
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
    assert vibrationRingerProvider != null;
    this.vibrationRingerProvider = vibrationRingerProvider;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
    assert screenRotationProvider != null;
    this.screenRotationProvider = screenRotationProvider;
    assert autoSynchronizationProvider != null;
    this.autoSynchronizationProvider = autoSynchronizationProvider;
  }

  /**
   * Pulls one instance from each provider on every call and builds a new DeviceProfileChanger. Any
   * sharing of instances depends on how the providers themselves are scoped.
   */
  @Override
  public DeviceProfileChanger get() {
    return new DeviceProfileChanger(
        contextProvider.get(),
        bluetoothProvider.get(),
        gpsProvider.get(),
        mobileDataProvider.get(),
        screenBrightnessProvider.get(),
        screenBrightnessModeProvider.get(),
        screenTimeoutProvider.get(),
        vibrationRingerProvider.get(),
        wifiProvider.get(),
        screenRotationProvider.get(),
        autoSynchronizationProvider.get());
  }

  /**
   * Static entry point taking the same eleven providers in the same order as the constructor.
   */
  public static Factory<DeviceProfileChanger> create(
      Provider<Context> contextProvider,
      Provider<Bluetooth> bluetoothProvider,
      Provider<Gps> gpsProvider,
      Provider<MobileData> mobileDataProvider,
      Provider<ScreenBrightness> screenBrightnessProvider,
      Provider<ScreenBrightnessMode> screenBrightnessModeProvider,
      Provider<ScreenTimeout> screenTimeoutProvider,
      Provider<VibrationRinger> vibrationRingerProvider,
      Provider<Wifi> wifiProvider,
      Provider<ScreenRotation> screenRotationProvider,
      Provider<AutoSynchronization> autoSynchronizationProvider) {
    return new DeviceProfileChanger_Factory(
        contextProvider,
        bluetoothProvider,
        gpsProvider,
        mobileDataProvider,
        screenBrightnessProvider,
        screenBrightnessModeProvider,
        screenTimeoutProvider,
        vibrationRingerProvider,
        wifiProvider,
        screenRotationProvider,
        autoSynchronizationProvider);
  }
}
