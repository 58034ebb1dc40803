package com.avast.android.batterysaver.app.dev;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.ButterKnife;

/**
 * Binds the eleven DevSettingsActivity view fields from its inflated layout. ButterKnife.inject in
 * onCreate runs this, so it must follow setContentView.
 */
public class DevSettingsActivity$$ViewInjector<T extends DevSettingsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view id appears twice, once per nested call. The quoted names differ from the target
    // field names; editing them does not change which field is set.
    view = finder.a((View) finder.a(source, 2131689646, "field 'mDevSettingsNotificationPriority'"), 2131689646, "field 'mDevSettingsNotificationPriority'");
    // The cast throws ClassCastException if the layout's view with this id is of another type.
    target.notificationPrioritySpinner = (Spinner) view;
    view = finder.a((View) finder.a(source, 2131689647, "field 'mDevSettingsBusLogging'"), 2131689647, "field 'mDevSettingsBusLogging'");
    target.busLoggingCheckBox = (CheckBox) view;
    view = finder.a((View) finder.a(source, 2131689648, "field 'mDevSettingsDisablePowerEvents'"), 2131689648, "field 'mDevSettingsDisablePowerEvents'");
    target.disablePowerEventsCheckBox = (CheckBox) view;
    view = finder.a((View) finder.a(source, 2131689649, "field 'mDevSettingsEnableTemperatureNotification'"), 2131689649, "field 'mDevSettingsEnableTemperatureNotification'");
    target.enableTemperatureCheckBox = (CheckBox) view;
    view = finder.a((View) finder.a(source, 2131689650, "field 'mDevSettingsCpuMeasurementInterval'"), 2131689650, "field 'mDevSettingsCpuMeasurementInterval'");
    target.cpuMeasurementIntervalEdit = (EditText) view;
    view = finder.a((View) finder.a(source, 2131689651, "field 'mDevSettingsCpuMeasurementIntervalBtn'"), 2131689651, "field 'mDevSettingsCpuMeasurementIntervalBtn'");
    target.cpuMeasurementIntervalButton = (Button) view;
    view = finder.a((View) finder.a(source, 2131689652, "field 'mDevSettingsNetworkMeasurementInterval'"), 2131689652, "field 'mDevSettingsNetworkMeasurementInterval'");
    target.networkMeasurementIntervalEdit = (EditText) view;
    view = finder.a((View) finder.a(source, 2131689653, "field 'mDevSettingsNetworkMeasurementIntervalBtn'"), 2131689653, "field 'mDevSettingsNetworkMeasurementIntervalBtn'");
    target.networkMeasurementIntervalButton = (Button) view;
    view = finder.a((View) finder.a(source, 2131689654, "field 'mDevSettingsForceStopOverlayOpaque'"), 2131689654, "field 'mDevSettingsForceStopOverlayOpaque'");
    target.forceStopOverlayOpaqueRadio = (RadioButton) view;
    view = finder.a((View) finder.a(source, 2131689655, "field 'mDevSettingsForceStopOverlaySemitransparent'"), 2131689655, "field 'mDevSettingsForceStopOverlaySemitransparent'");
    target.forceStopOverlaySemitransparentRadio = (RadioButton) view;
    view = finder.a((View) finder.a(source, 2131689656, "field 'mDevSettingsForceStopOverlayTransparent'"), 2131689656, "field 'mDevSettingsForceStopOverlayTransparent'");
    target.forceStopOverlayTransparentRadio = (RadioButton) view;
  }

  /**
   * Clears every view reference, so the activity holds none of these views afterwards. All listed
   * fields must stay in step with inject().
   */
  @Override public void reset(T target) {
    target.notificationPrioritySpinner = null;
    target.busLoggingCheckBox = null;
    target.disablePowerEventsCheckBox = null;
    target.enableTemperatureCheckBox = null;
    target.cpuMeasurementIntervalEdit = null;
    target.cpuMeasurementIntervalButton = null;
    target.networkMeasurementIntervalEdit = null;
    target.networkMeasurementIntervalButton = null;
    target.forceStopOverlayOpaqueRadio = null;
    target.forceStopOverlaySemitransparentRadio = null;
    target.forceStopOverlayTransparentRadio = null;
  }
}
