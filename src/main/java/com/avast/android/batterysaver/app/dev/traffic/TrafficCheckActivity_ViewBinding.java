/*
 * Copies the screen-off check box, the start and stop buttons, the music-playing button and the
 * log view of TrafficCheckActivity into its fields and clears them on unbind. The start, stop and
 * log lookups use the same ids as the traffic scanner screen's binding, while each binding writes
 * only into its own activity.
 */
package com.avast.android.batterysaver.app.dev.traffic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the controls and the log of the developer traffic check screen.
 */
public class TrafficCheckActivity_ViewBinding implements Unbinder {
  private TrafficCheckActivity target;

  @UiThread
  public TrafficCheckActivity_ViewBinding(TrafficCheckActivity target, View source) {
    this.target = target;

    // Every lookup searches only under source, the view passed in for this activity.
    target.checkAfterScreenOff = ViewFinder.findRequiredView(source, R.id.dev_traffic_check_after_screen_off, "field 'checkAfterScreenOff'", CheckBox.class);
    target.startServiceButton = ViewFinder.findRequiredView(source, R.id.network_traffic_scanner_start_service, "field 'startServiceButton'", Button.class);
    target.stopServiceButton = ViewFinder.findRequiredView(source, R.id.network_traffic_scanner_stop_service, "field 'stopServiceButton'", Button.class);
    target.isMusicPlayingButton = ViewFinder.findRequiredView(source, R.id.dev_traffic_check_is_music_playing, "field 'isMusicPlayingButton'", Button.class);
    target.logView = ViewFinder.findRequiredView(source, R.id.network_traffic_scanner_log, "field 'logView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // repeat.
    this.target = null;

    target.checkAfterScreenOff = null;
    target.startServiceButton = null;
    target.stopServiceButton = null;
    target.isMusicPlayingButton = null;
    target.logView = null;
  }
}
