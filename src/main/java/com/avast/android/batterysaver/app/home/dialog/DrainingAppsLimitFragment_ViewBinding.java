/*
 * Copies the never, 3, 5, 10 and 20 percent radio buttons of the draining-apps limit dialog into
 * DrainingAppsLimitFragment and releases them in unbind. The constructor records the fragment as
 * target. unbind resets the five fields and the target, after which the binding is spent and a
 * further unbind throws IllegalStateException.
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
 * Binds the five radio buttons of the draining-apps limit dialog.
 */
public class DrainingAppsLimitFragment_ViewBinding implements Unbinder {
  private DrainingAppsLimitFragment target;

  @UiThread
  public DrainingAppsLimitFragment_ViewBinding(DrainingAppsLimitFragment target, View source) {
    this.target = target;

    target.neverButton = ViewFinder.findRequiredView(source, R.id.draining_limit_never, "field 'mNeverButton'", RadioButton.class);
    target.percent3Button = ViewFinder.findRequiredView(source, R.id.draining_limit_3, "field 'm3PercentButton'", RadioButton.class);
    target.percent5Button = ViewFinder.findRequiredView(source, R.id.draining_limit_5, "field 'm5PercentButton'", RadioButton.class);
    target.percent10Button = ViewFinder.findRequiredView(source, R.id.draining_limit_10, "field 'm10PercentButton'", RadioButton.class);
    target.percent20Button = ViewFinder.findRequiredView(source, R.id.draining_limit_20, "field 'm20PercentButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrainingAppsLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the views themselves are not touched, so anything the fragment
    // set on them stays there.
    target.neverButton = null;
    target.percent3Button = null;
    target.percent5Button = null;
    target.percent10Button = null;
    target.percent20Button = null;
  }
}
