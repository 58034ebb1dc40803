package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.Produce;
import com.avast.android.batterysaver.receiver.PowerReceiver;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PowerEventProducer {

  private Context context;

  @Inject
  public PowerEventProducer(Context context) {
    this.context = context;
  }

  @Produce
  public PowerConnectedEvent2 producePowerConnectedEvent() {
    PowerSource2 powerSource = PowerReceiver.getPlugType(context);
    // Returns null unless the plug type is AC, USB or wireless, so no connected event is produced
    // when unplugged or UNKNOWN.
    return (powerSource == PowerSource2.PLUGGED_AC || powerSource == PowerSource2.PLUGGED_USB || powerSource == PowerSource2.PLUGGED_WIRELESS) ? new PowerConnectedEvent2(powerSource) : null;
  }

  @Produce
  public PowerDisconnectedEvent2 producePowerDisconnectedEvent() {
    // Only a definite UNPLUGGED produces the event. With UNKNOWN, both producers return null.
    return (PowerReceiver.getPlugType(context) == PowerSource2.UNPLUGGED) ? new PowerDisconnectedEvent2(true) : null;
  }
}
