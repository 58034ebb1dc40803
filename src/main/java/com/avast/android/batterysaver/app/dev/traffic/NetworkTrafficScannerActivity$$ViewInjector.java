package com.avast.android.batterysaver.app.dev.traffic;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds the two buttons and the log view by id. Each view must have the declared widget type, or
 * castView throws.
 */
public class NetworkTrafficScannerActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.traffic.NetworkTrafficScannerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.network_traffic_scanner_start_service, "field 'mStartServiceButton'");
    target.startServiceButton = finder.<Button>castView(view, R.id.network_traffic_scanner_start_service, "field 'mStartServiceButton'");
    view = finder.a(source, R.id.network_traffic_scanner_stop_service, "field 'mStopServiceButton'");
    target.stopServiceButton = finder.<Button>castView(view, R.id.network_traffic_scanner_stop_service, "field 'mStopServiceButton'");
    view = finder.a(source, R.id.network_traffic_scanner_log, "field 'mLog'");
    target.logView = finder.<TextView>castView(view, R.id.network_traffic_scanner_log, "field 'mLog'");
  }

  /**
   * Called by ButterKnife.reset in onDestroy. After it, the view fields are null.
   */
  @Override public void reset(T target) {
    target.startServiceButton = null;
    target.stopServiceButton = null;
    target.logView = null;
  }
}
