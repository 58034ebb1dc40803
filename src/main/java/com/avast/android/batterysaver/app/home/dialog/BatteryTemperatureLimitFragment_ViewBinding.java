/*
 * Copies the never, 40, 45 and 50 degree radio buttons of the battery temperature limit dialog
 * into BatteryTemperatureLimitFragment's fields, each found by id under the source view, and nulls
 * them on unbind. The lookups are independent of one another, so their order carries no meaning.
 */
package com.avast.android.batterysaver.app.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the four radio buttons of the battery temperature limit dialog.
 */
public class BatteryTemperatureLimitFragment_ViewBinding implements Unbinder {
  private BatteryTemperatureLimitFragment target;

  @UiThread
  public BatteryTemperatureLimitFragment_ViewBinding(BatteryTemperatureLimitFragment target, View source) {
    this.target = target;

    target.neverButton = ViewFinder.findRequiredView(source, R.id.temperature_limit_never, "field 'mNeverButton'", RadioButton.class);
    target.degrees40Button = ViewFinder.findRequiredView(source, R.id.temperature_limit_40, "field 'm40DegreesButton'", RadioButton.class);
    target.degrees45Button = ViewFinder.findRequiredView(source, R.id.temperature_limit_45, "field 'm45DegreesButton'", RadioButton.class);
    target.degrees50Button = ViewFinder.findRequiredView(source, R.id.temperature_limit_50, "field 'm50DegreesButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryTemperatureLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets means a repeated unbind throws instead of running
    // again.
    this.target = null;

    // Clearing the fields leaves the fragment holding no references to the old radio buttons.
    target.neverButton = null;
    target.degrees40Button = null;
    target.degrees45Button = null;
    target.degrees50Button = null;
  }
}
