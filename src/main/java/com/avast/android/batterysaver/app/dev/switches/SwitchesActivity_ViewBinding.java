/*
 * Finds the nine controls of the developer switches screen and stores them in fields of the
 * activity: six check boxes, one seek bar and two buttons. unbind nulls all nine again. The
 * constructor must run before the activity reads any of these fields, and a second unbind on the
 * same object throws IllegalStateException.
 */
package com.avast.android.batterysaver.app.dev.switches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the toggles of the developer switches screen.
 */
public class SwitchesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to recognise a binding that
   * was already cleared.
   */
  private SwitchesActivity target;

  @UiThread
  public SwitchesActivity_ViewBinding(SwitchesActivity target, View source) {
    this.target = target;

    // Each lookup passes the view id, a text naming the target field and the widget class that
    // field has.
    target.wifiCheckBox = ViewFinder.findRequiredView(source, R.id.switches_wifi, "field 'wifiCheckBox'", CheckBox.class);
    target.mobileDataCheckBox = ViewFinder.findRequiredView(source, R.id.switches_mobile_data, "field 'mobileDataCheckBox'", CheckBox.class);
    // Brightness is the only SeekBar here.
    target.brightnessSeekBar = ViewFinder.findRequiredView(source, R.id.switches_brightness, "field 'brightnessSeekBar'", SeekBar.class);
    target.screenBrightnessModeCheckBox = ViewFinder.findRequiredView(source, R.id.switches_brightness_mode, "field 'screenBrightnessModeCheckBox'", CheckBox.class);
    target.vibrationRingerCheckBox = ViewFinder.findRequiredView(source, R.id.switches_vibration_ringer, "field 'vibrationRingerCheckBox'", CheckBox.class);
    target.vibrationHapticCheckBox = ViewFinder.findRequiredView(source, R.id.switches_vibration_haptic, "field 'vibrationHapticCheckBox'", CheckBox.class);
    // GPS is bound as a plain Button, not a CheckBox.
    target.gpsButton = ViewFinder.findRequiredView(source, R.id.switches_gps, "field 'gpsButton'", Button.class);
    target.bluetoothCheckBox = ViewFinder.findRequiredView(source, R.id.switches_bluetooth, "field 'bluetoothCheckBox'", CheckBox.class);
    // Screen timeout is also bound as a Button, like GPS.
    target.screenTimeoutButton = ViewFinder.findRequiredView(source, R.id.switches_screen_timeout, "field 'screenTimeoutButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchesActivity target = this.target;
    // Throwing here, rather than returning, keeps a double unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all nine views, so the activity holds none of the old layout's controls after
    // unbinding.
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
