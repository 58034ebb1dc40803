package com.avast.android.batterysaver.app.home;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Fills HomeActivity's view fields from the layout by resource id. Each lookup's message names the
 * field it fills.
 */
public class HomeActivity$$ViewInjector<T extends HomeActivity> implements ButterKnife.Injector<T> {
  /**
   * Must run after the content view is set, because onCreate uses these fields right away.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.home_battery_charging, "field 'mChargingBg'");
    target.chargingBackground = finder.a(view, R.id.home_battery_charging, "field 'mChargingBg'");
    view = finder.a(source, R.id.home_battery_text_power, "field 'mPower'");
    target.powerText = finder.a(view, R.id.home_battery_text_power, "field 'mPower'");
    view = finder.a(source, R.id.home_values_space, "field 'mValuesSpace'");
    target.valuesSpace = finder.a(view, R.id.home_values_space, "field 'mValuesSpace'");
    view = finder.a(source, R.id.home_labels_space, "field 'mLabelsSpace'");
    target.labelsSpace = finder.a(view, R.id.home_labels_space, "field 'mLabelsSpace'");
    view = finder.a(source, R.id.home_battery, "field 'mBattery'");
    target.battery = finder.a(view, R.id.home_battery, "field 'mBattery'");
    view = finder.a(source, R.id.home_battery_info_container, "field 'mBatteryInfoContainer'");
    // Kept as a plain View, because the activity only reads its height and layout params.
    target.batteryInfoContainer = view;
    view = finder.a(source, R.id.home_battery_text_height, "field 'mRemainingTimeValue'");
    target.remainingTimeValue = finder.a(view, R.id.home_battery_text_height, "field 'mRemainingTimeValue'");
    view = finder.a(source, R.id.home_battery_text_tmp_height, "field 'mTmpRemainingTimeValue'");
    target.tmpRemainingTimeValue = finder.a(view, R.id.home_battery_text_tmp_height, "field 'mTmpRemainingTimeValue'");
    view = finder.a(source, R.id.home_battery_text_height_unit, "field 'mRemainingTimeUnit'");
    target.remainingTimeUnit = finder.a(view, R.id.home_battery_text_height_unit, "field 'mRemainingTimeUnit'");
    view = finder.a(source, R.id.home_battery_text_tmp_height_unit, "field 'mTmpRemainingTimeUnit'");
    target.tmpRemainingTimeUnit = finder.a(view, R.id.home_battery_text_tmp_height_unit, "field 'mTmpRemainingTimeUnit'");
    view = finder.a(source, R.id.home_battery_container, "field 'mBatteryContainer'");
    target.batteryContainer = finder.a(view, R.id.home_battery_container, "field 'mBatteryContainer'");
    view = finder.a(source, R.id.home_big_button, "field 'mBigButton'");
    target.bigButton = finder.a(view, R.id.home_big_button, "field 'mBigButton'");
    view = finder.a(source, R.id.home_app_consumption, "field 'mAppConsumption'");
    target.appConsumption = finder.a(view, R.id.home_app_consumption, "field 'mAppConsumption'");
  }

  /**
   * Clears every bound view field. Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.chargingBackground = null;
    target.powerText = null;
    target.valuesSpace = null;
    target.labelsSpace = null;
    target.battery = null;
    target.batteryInfoContainer = null;
    target.remainingTimeValue = null;
    target.tmpRemainingTimeValue = null;
    target.remainingTimeUnit = null;
    target.tmpRemainingTimeUnit = null;
    target.batteryContainer = null;
    target.bigButton = null;
    target.appConsumption = null;
  }
}
