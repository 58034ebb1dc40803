/*
 * Copies the set-locations and start-learning buttons of the smart profiles screen into
 * SmartProfilesFragment, each found by id under the source view, and nulls both on unbind. Once
 * unbound, the binding cannot be reused, because its target reference is gone.
 */
package com.avast.android.batterysaver.app.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the two choices of the smart profiles screen.
 */
public class SmartProfilesFragment_ViewBinding implements Unbinder {
  private SmartProfilesFragment target;

  @UiThread
  public SmartProfilesFragment_ViewBinding(SmartProfilesFragment target, View source) {
    this.target = target;

    target.setLocationsButton = ViewFinder.findRequiredView(source, R.id.smart_profiles_set_locations, "field 'mSetLocationsButton'", Button.class);
    target.startLearningButton = ViewFinder.findRequiredView(source, R.id.smart_profiles_start_learning, "field 'mStartLearningButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartProfilesFragment target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setLocationsButton = null;
    target.startLearningButton = null;
  }
}
