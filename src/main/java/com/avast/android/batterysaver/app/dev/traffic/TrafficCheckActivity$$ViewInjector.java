package com.avast.android.batterysaver.app.dev.traffic;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds the checkbox, three buttons and log view by id. The start, stop and log ids are the ones
 * the network traffic scanner layout also uses.
 */
public class TrafficCheckActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.traffic.TrafficCheckActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.dev_traffic_check_after_screen_off, "field 'mCheckTrafficAfterScreenOff'");
    target.checkAfterScreenOff = finder.<CheckBox>castView(view, R.id.dev_traffic_check_after_screen_off, "field 'mCheckTrafficAfterScreenOff'");
    view = finder.a(source, R.id.network_traffic_scanner_start_service, "field 'mStartServiceButton'");
    target.startServiceButton = finder.<Button>castView(view, R.id.network_traffic_scanner_start_service, "field 'mStartServiceButton'");
    view = finder.a(source, R.id.network_traffic_scanner_stop_service, "field 'mStopServiceButton'");
    target.stopServiceButton = finder.<Button>castView(view, R.id.network_traffic_scanner_stop_service, "field 'mStopServiceButton'");
    view = finder.a(source, R.id.dev_traffic_check_is_music_playing, "field 'mIsMusicPlayingButton'");
    target.isMusicPlayingButton = finder.<Button>castView(view, R.id.dev_traffic_check_is_music_playing, "field 'mIsMusicPlayingButton'");
    view = finder.a(source, R.id.network_traffic_scanner_log, "field 'mLog'");
    target.logView = finder.<TextView>castView(view, R.id.network_traffic_scanner_log, "field 'mLog'");
  }

  @Override public void reset(T target) {
    target.checkAfterScreenOff = null;
    target.startServiceButton = null;
    target.stopServiceButton = null;
    target.isMusicPlayingButton = null;
    target.logView = null;
  }
}
