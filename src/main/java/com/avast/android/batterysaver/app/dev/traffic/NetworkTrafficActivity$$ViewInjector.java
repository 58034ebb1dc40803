/*
 * Binds the views of NetworkTrafficActivity: inject casts the four objects returned by the finder
 * for the check box, the two button ids and the log id into the matching fields, and reset sets
 * the same four fields back to null.
 */
package com.avast.android.batterysaver.app.dev.traffic;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.avast.android.batterysaver.R;

public class NetworkTrafficActivity$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final NetworkTrafficActivity target, Object source) {
    target.mCheckTrafficAfterScreenOff = (CheckBox) finder.a(source, R.id.check_traffic_after_screen_off, "field 'mCheckTrafficAfterScreenOff'");
    target.mStartServiceButton = (Button) finder.a(source, R.id.start_service, "field 'mStartServiceButton'");
    target.mStopServiceButton = (Button) finder.a(source, R.id.stop_service, "field 'mStopServiceButton'");
    target.mLog = (TextView) finder.a(source, R.id.log, "field 'mLog'");
  }

  /**
   * Clearing the fields lets the activity drop its references to the old views.
   */
  public static void reset(NetworkTrafficActivity target) {
    target.mCheckTrafficAfterScreenOff = null;
    target.mStartServiceButton = null;
    target.mStopServiceButton = null;
    target.mLog = null;
  }
}
