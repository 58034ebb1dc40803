package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ProfileApplier; this factory keeps no instance.
 */
public final class ProfileApplierFactory implements Factory<ProfileApplier>  {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothController> bluetoothControllerProvider;

  private final Provider<MobileDataController> mobileDataControllerProvider;

  private final Provider<ScreenBrightnessSettings> brightnessSettingProvider;

  private final Provider<AutoBrightnessController> brightnessModeSettingProvider;

  private final Provider<ScreenTimeoutSettings> screenTimeoutSettingProvider;

  private final Provider<RingVibrationController> vibrationSettingProvider;

  private final Provider<WifiController> wifiControllerProvider;

  private final Provider<RotationController> rotationSettingProvider;

  private final Provider<MasterSyncSettings> autoSyncSettingProvider;

  public ProfileApplierFactory(
      Provider<Context> contextProvider, 
      Provider<BluetoothController> bluetoothControllerProvider, 
      Provider<MobileDataController> mobileDataControllerProvider, 
      Provider<ScreenBrightnessSettings> brightnessSettingProvider, 
      Provider<AutoBrightnessController> brightnessModeSettingProvider, 
      Provider<ScreenTimeoutSettings> screenTimeoutSettingProvider, 
      Provider<RingVibrationController> vibrationSettingProvider, 
      Provider<WifiController> wifiControllerProvider, 
      Provider<RotationController> rotationSettingProvider, 
      Provider<MasterSyncSettings> autoSyncSettingProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later in
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bluetoothControllerProvider != null;
    this.bluetoothControllerProvider = bluetoothControllerProvider;
    assert mobileDataControllerProvider != null;
    this.mobileDataControllerProvider = mobileDataControllerProvider;
    assert brightnessSettingProvider != null;
    this.brightnessSettingProvider = brightnessSettingProvider;
    assert brightnessModeSettingProvider != null;
    this.brightnessModeSettingProvider = brightnessModeSettingProvider;
    assert screenTimeoutSettingProvider != null;
    this.screenTimeoutSettingProvider = screenTimeoutSettingProvider;
    assert vibrationSettingProvider != null;
    this.vibrationSettingProvider = vibrationSettingProvider;
    assert wifiControllerProvider != null;
    this.wifiControllerProvider = wifiControllerProvider;
    assert rotationSettingProvider != null;
    this.rotationSettingProvider = rotationSettingProvider;
    assert autoSyncSettingProvider != null;
    this.autoSyncSettingProvider = autoSyncSettingProvider;
  }

  @Override
  public ProfileApplier get() {  
    // The order must follow the constructor's parameter order. Several parameters are controllers
    // with similar roles, so a reorder must keep each type at its position.
    return new ProfileApplier(
        contextProvider.get(), 
        bluetoothControllerProvider.get(), 
        mobileDataControllerProvider.get(), 
        brightnessSettingProvider.get(), 
        brightnessModeSettingProvider.get(), 
        screenTimeoutSettingProvider.get(), 
        vibrationSettingProvider.get(), 
        wifiControllerProvider.get(), 
        rotationSettingProvider.get(), 
        autoSyncSettingProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers get the Factory interface type.
   */
  public static Factory<ProfileApplier> create(
      Provider<Context> contextProvider, 
      Provider<BluetoothController> bluetoothControllerProvider, 
      Provider<MobileDataController> mobileDataControllerProvider, 
      Provider<ScreenBrightnessSettings> brightnessSettingProvider, 
      Provider<AutoBrightnessController> brightnessModeSettingProvider, 
      Provider<ScreenTimeoutSettings> screenTimeoutSettingProvider, 
      Provider<RingVibrationController> vibrationSettingProvider, 
      Provider<WifiController> wifiControllerProvider, 
      Provider<RotationController> rotationSettingProvider, 
      Provider<MasterSyncSettings> autoSyncSettingProvider) {  
    return new ProfileApplierFactory(
        contextProvider, 
        bluetoothControllerProvider, 
        mobileDataControllerProvider, 
        brightnessSettingProvider, 
        brightnessModeSettingProvider, 
        screenTimeoutSettingProvider, 
        vibrationSettingProvider, 
        wifiControllerProvider, 
        rotationSettingProvider, 
        autoSyncSettingProvider);
  }
}
