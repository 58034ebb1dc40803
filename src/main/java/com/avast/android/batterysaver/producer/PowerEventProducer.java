package com.avast.android.batterysaver.producer;

import android.content.Context;

import com.avast.android.batterysaver.battery.PowerSource;
import com.avast.android.batterysaver.receiver.PowerReceiver;
import com.avast.android.batterysaver.receiver.event.PowerConnectedEvent;
import com.avast.android.batterysaver.receiver.event.PowerDisconnectedEvent;
import com.squareup.otto.Produce;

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
	public PowerConnectedEvent producePowerConnectedEvent() {
		final PowerSource source = PowerReceiver.getPowerSource(context);
		// All three plugged variants count as connected.
		if (source == PowerSource.PLUGGED_AC || source == PowerSource.PLUGGED_USB
				|| source == PowerSource.PLUGGED_WIRELESS) {
			return new PowerConnectedEvent(source);
		} else {
			return null;
		}
	}

	@Produce
	public PowerDisconnectedEvent producePowerDisconnectedEvent() {
		if (PowerReceiver.getPowerSource(context) == PowerSource.UNPLUGGED) {
			return new PowerDisconnectedEvent(true);
		} else {
			return null;
		}
	}
}
