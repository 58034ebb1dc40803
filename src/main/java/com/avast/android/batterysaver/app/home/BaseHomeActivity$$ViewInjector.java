/*
 * Binds views of an inflated layout to fields of BaseHomeActivity through ButterKnife's injector
 * contract. inject looks up each view by resource id through the given Finder, casts it to the
 * field's type and stores it on the target. reset sets the same thirteen fields back to null, so
 * inject and reset must name the same fields.
 */
package com.avast.android.batterysaver.app.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.widget.BatteryView3D;
import com.avast.android.batterysaver.widget.ProfileButton;

/**
 * Typed on T extends BaseHomeActivity so subclasses share these bindings; the fields are written
 * directly, which works because they are package-private in the same package.
 */
public class BaseHomeActivity$$ViewInjector<T extends BaseHomeActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id fails at once, and a view of the wrong type fails in
   * castView; the quoted strings only label the field in those error messages.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689684, "field 'mChargingBg'");
    target.chargingBg = finder.<ImageView>castView(view, 2131689684, "field 'mChargingBg'");
    view = finder.findRequiredView(source, 2131689690, "field 'mPower'");
    target.powerText = finder.<TextView>castView(view, 2131689690, "field 'mPower'");
    view = finder.findRequiredView(source, 2131689691, "field 'mValuesSpace'");
    target.valuesSpace = finder.<Space>castView(view, 2131689691, "field 'mValuesSpace'");
    view = finder.findRequiredView(source, 2131689698, "field 'mLabelsSpace'");
    target.labelsSpace = finder.<Space>castView(view, 2131689698, "field 'mLabelsSpace'");
    view = finder.findRequiredView(source, 2131689686, "field 'mBattery'");
    target.battery = finder.<BatteryView3D>castView(view, 2131689686, "field 'mBattery'");
    // Stored without castView because the field is a plain View, so any view type fits.
    view = finder.findRequiredView(source, 2131689689, "field 'mBatteryInfoContainer'");
    target.batteryInfoContainer = view;
    view = finder.findRequiredView(source, 2131689692, "field 'mRemainingTimeValue'");
    target.remainingTimeValue = finder.<TextView>castView(view, 2131689692, "field 'mRemainingTimeValue'");
    view = finder.findRequiredView(source, 2131689693, "field 'mTmpRemainingTimeValue'");
    target.tmpRemainingTimeValue = finder.<TextView>castView(view, 2131689693, "field 'mTmpRemainingTimeValue'");
    view = finder.findRequiredView(source, 2131689694, "field 'mRemainingTimeUnit'");
    target.remainingTimeUnit = finder.<TextView>castView(view, 2131689694, "field 'mRemainingTimeUnit'");
    view = finder.findRequiredView(source, 2131689695, "field 'mTmpRemainingTimeUnit'");
    target.tmpRemainingTimeUnit = finder.<TextView>castView(view, 2131689695, "field 'mTmpRemainingTimeUnit'");
    view = finder.findRequiredView(source, 2131689685, "field 'mBatteryContainer'");
    target.batteryContainer = finder.<FrameLayout>castView(view, 2131689685, "field 'mBatteryContainer'");
    view = finder.findRequiredView(source, 2131689687, "field 'mBigButton'");
    target.bigButton = finder.<ProfileButton>castView(view, 2131689687, "field 'mBigButton'");
    view = finder.findRequiredView(source, 2131689688, "field 'mAppConsumption'");
    target.appConsumption = finder.<LinearLayout>castView(view, 2131689688, "field 'mAppConsumption'");
  }

  /**
   * Clears every bound field so the target holds no view references; the view fields must not be
   * used again until inject runs.
   */
  @Override public void reset(T target) {
    target.chargingBg = null;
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
