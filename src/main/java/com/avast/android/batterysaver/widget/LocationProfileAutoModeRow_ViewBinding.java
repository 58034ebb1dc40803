package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public class LocationProfileAutoModeRow_ViewBinding implements Unbinder {
  private LocationProfileAutoModeRow target;

  public LocationProfileAutoModeRow_ViewBinding(LocationProfileAutoModeRow target, View source) {
    this.target = target;

    target.mRadioWifi = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_row_radio_wifi, "field 'mRadioWifi'", RadioButton.class);
    target.mLocationWifi = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_location_wifi, "field 'mLocationWifi'", EditText.class);
    target.mContainerWifi = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_row_container_wifi, "field 'mContainerWifi'", RelativeLayout.class);
    target.mRadioGps = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_row_radio_gps, "field 'mRadioGps'", RadioButton.class);
    target.mTitleGps = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_row_title_gps, "field 'mTitleGps'", TextView.class);
    target.mLocationGps = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_location_gps, "field 'mLocationGps'", EditText.class);
    target.mContainerGps = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_row_container_gps, "field 'mContainerGps'", RelativeLayout.class);
    // mUpgrade stays a plain View because the row only changes its visibility.
    target.mUpgrade = ViewFinder.findRequiredView(source, R.id.profile_auto_mode_premium_action, "field 'mUpgrade'");
  }

  @Override
  public void unbind() {
    LocationProfileAutoModeRow target = this.target;
    // A second unbind throws. The target reference is cleared before its fields, so the binding
    // stops holding the row.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, row methods that touch these fields throw NullPointerException.
    target.mRadioWifi = null;
    target.mLocationWifi = null;
    target.mContainerWifi = null;
    target.mRadioGps = null;
    target.mTitleGps = null;
    target.mLocationGps = null;
    target.mContainerGps = null;
    target.mUpgrade = null;
  }
}
