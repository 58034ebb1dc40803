/*
 * Finds the radio group of the developer Wi-Fi list header and its two radio buttons, storing all
 * three in fields of the activity. unbind empties the fields again. A second unbind fails, so each
 * binding object can be unbound only once.
 */
package com.avast.android.batterysaver.app.dev;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the connection-method radio buttons of the Wi-Fi list header.
 */
public class WifiNetworksActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs, which is the only place it becomes null.
   */
  private WifiNetworksActivity target;

  @UiThread
  public WifiNetworksActivity_ViewBinding(WifiNetworksActivity target, View source) {
    this.target = target;

    target.connectTypeGroup = ViewFinder.findRequiredView(source, R.id.dev_wifi_connect_type, "field 'connectTypeGroup'", RadioGroup.class);
    // Binds the two choices as separate fields, in addition to their group.
    target.directRadio = ViewFinder.findRequiredView(source, R.id.dev_wifi_connect_type_direct, "field 'directRadio'", RadioButton.class);
    target.reflectionRadio = ViewFinder.findRequiredView(source, R.id.dev_wifi_connect_type_reflection, "field 'reflectionRadio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiNetworksActivity target = this.target;
    // Guard against double unbinding, for example when both a subclass and this class clear
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectTypeGroup = null;
    target.directRadio = null;
    target.reflectionRadio = null;
  }
}
