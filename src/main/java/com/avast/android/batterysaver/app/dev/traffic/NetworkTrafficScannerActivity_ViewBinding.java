/*
 * Copies the start and stop buttons and the log text view of NetworkTrafficScannerActivity into
 * its fields and releases them on unbind. The constructor runs on the UI thread, per its
 * annotation. Each lookup searches only under source, so the constructor must receive the view
 * that holds the screen's layout.
 */
package com.avast.android.batterysaver.app.dev.traffic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the controls and the log of the developer traffic scanner screen.
 */
public class NetworkTrafficScannerActivity_ViewBinding implements Unbinder {
  private NetworkTrafficScannerActivity target;

  @UiThread
  public NetworkTrafficScannerActivity_ViewBinding(NetworkTrafficScannerActivity target, View source) {
    this.target = target;

    target.startServiceButton = ViewFinder.findRequiredView(source, R.id.network_traffic_scanner_start_service, "field 'startServiceButton'", Button.class);
    target.stopServiceButton = ViewFinder.findRequiredView(source, R.id.network_traffic_scanner_stop_service, "field 'stopServiceButton'", Button.class);
    target.logView = ViewFinder.findRequiredView(source, R.id.network_traffic_scanner_log, "field 'logView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkTrafficScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding single-use; any later unbind fails the null check.
    this.target = null;

    target.startServiceButton = null;
    target.stopServiceButton = null;
    target.logView = null;
  }
}
