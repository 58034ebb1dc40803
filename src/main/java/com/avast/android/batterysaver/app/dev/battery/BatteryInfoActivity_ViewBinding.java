/*
 * Binds the single text view that the developer battery screen writes its readings into, and
 * clears it on unbind. A repeated unbind throws IllegalStateException.
 */
package com.avast.android.batterysaver.app.dev.battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the readings text view of the developer battery screen.
 */
public class BatteryInfoActivity_ViewBinding implements Unbinder {
  private BatteryInfoActivity target;

  @UiThread
  public BatteryInfoActivity_ViewBinding(BatteryInfoActivity target, View source) {
    this.target = target;

    // The activity must not use logView before this constructor has run.
    target.logView = ViewFinder.findRequiredView(source, R.id.battery_info_log, "field 'logView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first leaves the null check above as the only guard against a second
    // call.
    this.target = null;

    target.logView = null;
  }
}
