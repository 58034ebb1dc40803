package com.avast.android.charging.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.charging.R;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.RadioButtonRowMultiLine;
import com.avast.android.ui.view.list.SwitchRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsChargingScreenFragment_ViewBinding<T extends SettingsChargingScreenFragment> implements Unbinder {
  protected T target;

  /**
   * Looks up each view by id; the string names the field being bound.
   */
  public SettingsChargingScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwitchBar = ViewFinder.findView(source, R.id.settings_switch_bar, "field 'mSwitchBar'", SwitchBar.class);
    target.mActivateSilently = ViewFinder.findView(source, R.id.settings_dont_interrupt, "field 'mActivateSilently'", SwitchRowMultiLine.class);
    target.mAutoBoost = ViewFinder.findView(source, R.id.settings_boost, "field 'mAutoBoost'", SwitchRowMultiLine.class);
    target.mWeather = ViewFinder.findView(source, R.id.settings_weather, "field 'mWeather'", SwitchRow.class);
    target.mToolbar = ViewFinder.findView(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImperialUnits = ViewFinder.findView(source, R.id.settings_imperial_units, "field 'mImperialUnits'", RadioButtonRowMultiLine.class);
    target.mMetricUnits = ViewFinder.findView(source, R.id.settings_metric_units, "field 'mMetricUnits'", RadioButtonRowMultiLine.class);
    // Reuses the ids of the single-view fields plus the weather title, in the same order as
    // @BindViews.
    target.mViews = ViewFinder.findViews(
        ViewFinder.findView(source, R.id.settings_dont_interrupt, "field 'mViews'"),
        ViewFinder.findView(source, R.id.settings_boost, "field 'mViews'"),
        ViewFinder.findView(source, R.id.settings_weather, "field 'mViews'"),
        ViewFinder.findView(source, R.id.settings_imperial_units, "field 'mViews'"),
        ViewFinder.findView(source, R.id.settings_metric_units, "field 'mViews'"),
        ViewFinder.findView(source, R.id.settings_weather_title, "field 'mViews'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding views after its view is destroyed.
    target.mSwitchBar = null;
    target.mActivateSilently = null;
    target.mAutoBoost = null;
    target.mWeather = null;
    target.mToolbar = null;
    target.mImperialUnits = null;
    target.mMetricUnits = null;
    target.mViews = null;

    this.target = null;
  }
}
