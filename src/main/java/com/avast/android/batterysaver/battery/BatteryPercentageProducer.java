package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.core.BatteryPercentageChangedEvent2;
import com.avast.android.batterysaver.core.Produce;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;

import javax.inject.Inject;

public class BatteryPercentageProducer {

  private Context context;

  @Inject
  public BatteryPercentageProducer(Context context) {
    this.context = context;
  }

  @Produce
  public BatteryPercentageChangedEvent2 produceBatteryPercentageChangedEvent() {
    // The level is read from BatteryMonitorReceiver on each call and never cached here.
    return new BatteryPercentageChangedEvent2(BatteryMonitorReceiver.getBatteryLevel(context));
  }
}
