package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public class ProfileAutoModeRow_ViewBinding implements Unbinder {
  private ProfileAutoModeRow target;

  public ProfileAutoModeRow_ViewBinding(ProfileAutoModeRow target, View source) {
    this.target = target;

    target.mProfileAutoModeRowSubtitle = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_row_subtitle, "field 'mProfileAutoModeRowSubtitle'", TextView.class);
    target.mProfileAutoModeBatteryLevel = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_battery_level, "field 'mProfileAutoModeBatteryLevel'", SeekBar.class);
    target.mProfileAutoModeBatteryLevelValue = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_battery_level_value, "field 'mProfileAutoModeBatteryLevelValue'", TextView.class);
    target.mProfileAutoModeTimeFrom = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_time_from, "field 'mProfileAutoModeTimeFrom'", EditText.class);
    target.mProfileAutoModeTimeTo = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_time_to, "field 'mProfileAutoModeTimeTo'", EditText.class);
    target.mProfileAutoModeTimeContainer = ViewFinder.findRequiredViewAsType(source, R.id.profile_auto_mode_time_container, "field 'mProfileAutoModeTimeContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileAutoModeRow target = this.target;
    // Unbinding twice throws. The target is dropped first, then every view field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // setProfileTrigger, setTimeRange and setBatteryLevel dereference these fields, so they throw
    // once the row is unbound.
    target.mProfileAutoModeRowSubtitle = null;
    target.mProfileAutoModeBatteryLevel = null;
    target.mProfileAutoModeBatteryLevelValue = null;
    target.mProfileAutoModeTimeFrom = null;
    target.mProfileAutoModeTimeTo = null;
    target.mProfileAutoModeTimeContainer = null;
  }
}
