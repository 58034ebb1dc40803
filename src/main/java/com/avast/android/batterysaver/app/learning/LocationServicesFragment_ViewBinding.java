/*
 * Copies the cancel and turn-on buttons of the location services screen into
 * LocationServicesFragment and nulls them on unbind. unbind works once: it clears the stored
 * fragment first, so a second call throws IllegalStateException.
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
 * Binds the buttons of the location services screen.
 */
public class LocationServicesFragment_ViewBinding implements Unbinder {
  private LocationServicesFragment target;

  @UiThread
  public LocationServicesFragment_ViewBinding(LocationServicesFragment target, View source) {
    this.target = target;

    // Both lookups search only under source, the view handed to the constructor.
    target.cancelButton = ViewFinder.findRequiredView(source, R.id.location_services_cancel, "field 'mCancelButton'", Button.class);
    target.turnOnButton = ViewFinder.findRequiredView(source, R.id.location_services_turn_on, "field 'mTurnOnButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the fragment keeps no reference to either button.
    target.cancelButton = null;
    target.turnOnButton = null;
  }
}
