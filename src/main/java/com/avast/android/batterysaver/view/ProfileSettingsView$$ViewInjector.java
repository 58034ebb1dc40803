/*
 * Looks up seven child views of a ProfileSettingsView through the finder by resource id and stores
 * them in the target's fields; reset sets the same seven fields back to null.
 */
package com.avast.android.batterysaver.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

public class ProfileSettingsView$$ViewInjector {
  /**
   * A view of the wrong type at any of these ids makes its cast throw ClassCastException.
   */
  public static void inject(ButterKnife$Finder finder, final com.avast.android.batterysaver.view.ProfileSettingsView target, Object source) {
    target.wifiIcon = (ImageView) finder.a(source, 2131427698, "field 'mProfileWifi'");
    target.mobileDataIcon = (ImageView) finder.a(source, 2131427699, "field 'mProfileMobileData'");
    target.syncIcon = (ImageView) finder.a(source, 2131427700, "field 'mProfileSync'");
    target.bluetoothIcon = (ImageView) finder.a(source, 2131427701, "field 'mProfileBluetooth'");
    target.hapticIcon = (ImageView) finder.a(source, 2131427702, "field 'mProfileHaptic'");
    target.brightnessText = (TextView) finder.a(source, 2131427692, "field 'mProfileBrightness'");
    target.timeoutText = (TextView) finder.a(source, 2131427695, "field 'mProfileTimeout'");
  }

  /**
   * Must clear the same fields inject sets, so that no view reference is left behind.
   */
  public static void reset(com.avast.android.batterysaver.view.ProfileSettingsView target) {
    target.wifiIcon = null;
    target.mobileDataIcon = null;
    target.syncIcon = null;
    target.bluetoothIcon = null;
    target.hapticIcon = null;
    target.brightnessText = null;
    target.timeoutText = null;
  }
}
