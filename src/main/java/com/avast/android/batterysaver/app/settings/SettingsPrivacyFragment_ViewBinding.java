package com.avast.android.batterysaver.app.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

/**
 * Assigns the privacy switch and disclaimer views, and clears them on unbind.
 */
public class SettingsPrivacyFragment_ViewBinding implements Unbinder {
  private SettingsPrivacyFragment target;

  public SettingsPrivacyFragment_ViewBinding(SettingsPrivacyFragment target, View source) {
    this.target = target;

    // The switch id here is the same id onCheckedChanged dispatches on.
    target.vPrivacyTrackingSwitch = ViewFinder.findRequiredViewAsType(source, R.id.usage_stats_tracking_switch, "field 'vPrivacyTrackingSwitch'", SwitchRowMultiLine.class);
    target.vPrivacyDisclaimer = ViewFinder.findRequiredViewAsType(source, R.id.settings_privacy_disclaimer, "field 'vPrivacyDisclaimer'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsPrivacyFragment target = this.target;
    // A binding can be cleared once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPrivacyTrackingSwitch = null;
    target.vPrivacyDisclaimer = null;
  }
}
