package com.avast.android.batterysaver.app.dev.switches;

import android.app.Activity;

import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.VibrationHaptic;
import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchesActivity_MembersInjector implements MembersInjector<SwitchesActivity> {
  private final MembersInjector<Activity> activityInjector;
  private final Provider<WifiController> wifiProvider;
  private final Provider<BluetoothController> bluetoothProvider;
  private final Provider<MobileDataController> mobileDataProvider;
  private final Provider<Gps> gpsProvider;
  private final Provider<ScreenBrightnessSettings> screenBrightnessProvider;
  private final Provider<AutoBrightnessController> screenBrightnessModeProvider;
  private final Provider<VibrationHaptic> vibrationHapticProvider;
  private final Provider<RingVibrationController> vibrationRingerProvider;
  private final Provider<ScreenTimeoutSettings> screenTimeoutProvider;

  public SwitchesActivity_MembersInjector(MembersInjector<Activity> activityInjector,
      Provider<WifiController> wifiProvider,
      Provider<BluetoothController> bluetoothProvider,
      Provider<MobileDataController> mobileDataProvider,
      Provider<Gps> gpsProvider,
      Provider<ScreenBrightnessSettings> screenBrightnessProvider,
      Provider<AutoBrightnessController> screenBrightnessModeProvider,
      Provider<VibrationHaptic> vibrationHapticProvider,
      Provider<RingVibrationController> vibrationRingerProvider,
      Provider<ScreenTimeoutSettings> screenTimeoutProvider) {  
    // These checks run only when assertions are enabled. Without them, a null provider surfaces as
    // a failure inside injectMembers instead.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
    assert bluetoothProvider != null;
    this.bluetoothProvider = bluetoothProvider;
    assert mobileDataProvider != null;
    this.mobileDataProvider = mobileDataProvider;
    assert gpsProvider != null;
    this.gpsProvider = gpsProvider;
    assert screenBrightnessProvider != null;
    this.screenBrightnessProvider = screenBrightnessProvider;
    assert screenBrightnessModeProvider != null;
    this.screenBrightnessModeProvider = screenBrightnessModeProvider;
    assert vibrationHapticProvider != null;
    this.vibrationHapticProvider = vibrationHapticProvider;
    assert vibrationRingerProvider != null;
    this.vibrationRingerProvider = vibrationRingerProvider;
    assert screenTimeoutProvider != null;
    this.screenTimeoutProvider = screenTimeoutProvider;
  }

  @Override
  public void injectMembers(SwitchesActivity instance) {
    // A null instance is rejected before the Activity injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared for Activity are filled before this class's own fields.
    activityInjector.injectMembers(instance);
    // Each field takes whatever its provider returns for this call. The field order here does not
    // matter, because no assignment reads another.
    instance.mWifi = wifiProvider.get();
    instance.mBluetooth = bluetoothProvider.get();
    instance.mMobileData = mobileDataProvider.get();
    instance.mGps = gpsProvider.get();
    instance.mScreenBrightness = screenBrightnessProvider.get();
    instance.mScreenBrightnessMode = screenBrightnessModeProvider.get();
    instance.mVibrationHaptic = vibrationHapticProvider.get();
    instance.mVibrationRinger = vibrationRingerProvider.get();
    instance.mScreenTimeout = screenTimeoutProvider.get();
  }

  /**
   * Static factory taking the arguments in constructor order. Each provider has its own type, so a
   * swapped argument fails to compile.
   */
  public static MembersInjector<SwitchesActivity> create(MembersInjector<Activity> activityInjector,
      Provider<WifiController> wifiProvider,
      Provider<BluetoothController> bluetoothProvider,
      Provider<MobileDataController> mobileDataProvider,
      Provider<Gps> gpsProvider,
      Provider<ScreenBrightnessSettings> screenBrightnessProvider,
      Provider<AutoBrightnessController> screenBrightnessModeProvider,
      Provider<VibrationHaptic> vibrationHapticProvider,
      Provider<RingVibrationController> vibrationRingerProvider,
      Provider<ScreenTimeoutSettings> screenTimeoutProvider) {  
    return new SwitchesActivity_MembersInjector(activityInjector, wifiProvider, bluetoothProvider, mobileDataProvider, gpsProvider, screenBrightnessProvider, screenBrightnessModeProvider, vibrationHapticProvider, vibrationRingerProvider, screenTimeoutProvider);
  }
}
