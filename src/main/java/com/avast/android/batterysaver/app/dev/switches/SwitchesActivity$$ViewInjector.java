package com.avast.android.batterysaver.app.dev.switches;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills the nine view fields of SwitchesActivity by id. The GPS, brightness and timeout containers
 * are not bound here; SwitchesActivity finds them with findViewById. The fields are bound in a
 * different order from their declarations, but each assignment stands alone.
 */
public class SwitchesActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.switches.SwitchesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.a(source, 2131689728, "field 'mWifiCheckBox'");
    target.wifiCheckBox = finder.a(view, 2131689728, "field 'mWifiCheckBox'");
    view = finder.a(source, 2131689730, "field 'mMobileDataCheckBox'");
    target.mobileDataCheckBox = finder.a(view, 2131689730, "field 'mMobileDataCheckBox'");
    view = finder.a(source, 2131689734, "field 'mBrightnessSeekBar'");
    target.brightnessSeekBar = finder.a(view, 2131689734, "field 'mBrightnessSeekBar'");
    view = finder.a(source, 2131689735, "field 'mScreenBrightnessModeCheckBox'");
    target.screenBrightnessModeCheckBox = finder.a(view, 2131689735, "field 'mScreenBrightnessModeCheckBox'");
    view = finder.a(source, 2131689736, "field 'mVibrationRingerCheckBox'");
    target.vibrationRingerCheckBox = finder.a(view, 2131689736, "field 'mVibrationRingerCheckBox'");
    view = finder.a(source, 2131689737, "field 'mVibrationHapticCheckBox'");
    target.vibrationHapticCheckBox = finder.a(view, 2131689737, "field 'mVibrationHapticCheckBox'");
    view = finder.a(source, 2131689732, "field 'mGpsButton'");
    target.gpsButton = finder.a(view, 2131689732, "field 'mGpsButton'");
    view = finder.a(source, 2131689729, "field 'mBluetoothCheckBox'");
    target.bluetoothCheckBox = finder.a(view, 2131689729, "field 'mBluetoothCheckBox'");
    view = finder.a(source, 2131689739, "field 'mScreenTimeoutButton'");
    target.screenTimeoutButton = finder.a(view, 2131689739, "field 'mScreenTimeoutButton'");
  }

  /**
   * Clears the same nine fields that inject sets. A view added to one method must be added to the
   * other.
   */
  @Override public void reset(T target) {
    target.wifiCheckBox = null;
    target.mobileDataCheckBox = null;
    target.brightnessSeekBar = null;
    target.screenBrightnessModeCheckBox = null;
    target.vibrationRingerCheckBox = null;
    target.vibrationHapticCheckBox = null;
    target.gpsButton = null;
    target.bluetoothCheckBox = null;
    target.screenTimeoutButton = null;
  }
}
