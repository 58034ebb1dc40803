/*
 * Looks up four views of the developer home screen inside the given root view and stores them in
 * package-visible fields of the activity. unbind later clears those fields. The constructor has to
 * run before the activity touches the fields, and unbind may run only once for each binding
 * object.
 */
package com.avast.android.batterysaver.app.dev;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the active-profile label, the two logs and the profiles checkbox of the developer home screen.
 */
public class DevHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks a binding that was already
   * cleared.
   */
  private DevHomeActivity target;

  @UiThread
  public DevHomeActivity_ViewBinding(DevHomeActivity target, View source) {
    this.target = target;

    // Each lookup passes the view id, a text naming the target field and the view class the field
    // expects.
    target.activeProfileView = ViewFinder.findRequiredView(source, R.id.active_profile, "field 'activeProfileView'", TextView.class);
    target.busEventsList = ViewFinder.findRequiredView(source, R.id.bus_events, "field 'busEventsList'", ListView.class);
    target.logcatList = ViewFinder.findRequiredView(source, R.id.logcat, "field 'logcatList'", ListView.class);
    target.batterySaverStateCheckbox = ViewFinder.findRequiredView(source, R.id.battery_saver_state, "field 'batterySaverStateCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a second unbind
    // throw instead of silently repeating the work.
    DevHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity no longer holds references to the views of the old layout.
    target.activeProfileView = null;
    target.busEventsList = null;
    target.logcatList = null;
    target.batterySaverStateCheckbox = null;
  }
}
