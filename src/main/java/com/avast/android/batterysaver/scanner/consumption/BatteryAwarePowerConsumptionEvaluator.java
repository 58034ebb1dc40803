package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;

import com.avast.android.batterysaver.battery.BatteryInfo2;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Turns hardware times into energy figures using the power profile and the battery voltage.
 */
public class BatteryAwarePowerConsumptionEvaluator implements PowerConsumptionEvaluator {
	// Nominal voltages by battery technology
	private static final Map<String, Float> BATTERY_VOLTAGES = new HashMap<String, Float>();

	private final PowerProfile powerProfile;
	private final HardwareUsageEvaluator usageSource;
	private final float batteryVoltage;

	@Inject
	public BatteryAwarePowerConsumptionEvaluator(Context context, PowerProfileProvider powerProfileProvider,
			HardwareUsageEvaluator usageEvaluator) {
		super();
		// The profile is fetched once, so later changes to the provider's result are not seen by
		// this instance.
		this.powerProfile = powerProfileProvider.get();
		this.usageSource = usageEvaluator;

		Float batteryVoltage = readBatteryVoltage(context);
		if (batteryVoltage != null) {
			this.batteryVoltage = batteryVoltage;
		} else {
			// Fallback when the battery technology is unknown or unreadable.
			this.batteryVoltage = 3.7f;
		}
	}

	private Float readBatteryVoltage(Context context) {
		Float batteryVoltage = null;
		BatteryInfo2 batteryInfo = BatteryMonitorReceiver.getBatteryInfo(context);
		if (batteryInfo != null && batteryInfo.getTechnology() != null) {
			
			// Normalizes the name for lookup. For example, "Li-ion" becomes "liion". Unmapped
			// names give null.
			String batteryName = batteryInfo.getTechnology().toLowerCase(Locale.US)
					.replaceAll("-", "");
			batteryVoltage = BATTERY_VOLTAGES.get(batteryName);
		}

		return batteryVoltage;
	}

	@Override
	public List<PowerConsumption> evaluate(long fromTime) throws PowerConsumptionEvaluatorException {
		List<PowerConsumption> consumptions = new ArrayList<PowerConsumption>();

		try {
			for (HardwareUsage hardwareUsage : usageSource.evaluate(fromTime)) {
				// For example, with the default cpuActive 400 and 3.7 V, cpuPower = 1480. Then
				// 1,800,000 ms of CPU time is 0.5 h, giving 740.
				float cpuPower = powerProfile.getCpuActive() * batteryVoltage;
				float mobileRadioPower = powerProfile.getRadioActive() * batteryVoltage;
				float wifiRadioPower = powerProfile.getWifiActive() * batteryVoltage;

				// Dividing by 3600000 turns milliseconds into hours.
				PowerConsumption consumption = new PowerConsumption(hardwareUsage.getAppInfo(),
						hardwareUsage.getCpuTime() / 3600000f * cpuPower,
						hardwareUsage.getCpuForegroundTime() / 3600000f * cpuPower,
						hardwareUsage.getMobileTime() / 3600000f * mobileRadioPower,
						hardwareUsage.getWifiTime() / 3600000f * wifiRadioPower,
						hardwareUsage.getMobileForegroundTime() / 3600000f * mobileRadioPower,
						hardwareUsage.getWifiForegroundTime() / 3600000f * wifiRadioPower);

				consumptions.add(consumption);
			}
		} catch (HardwareUsageEvaluatorException e) {
			throw new PowerConsumptionEvaluatorException("Failed to evaluate the power consumption.", e);
		}

		// Sorting and then reversing gives the reverse of PowerConsumption's natural ordering.
		Collections.sort(consumptions);
		Collections.reverse(consumptions);

		return consumptions;
	}

	static {
		// Keys must already be lowercase without hyphens, matching readBatteryVoltage.
		BATTERY_VOLTAGES.put("liion", 3.7f);
		BATTERY_VOLTAGES.put("lipol", 3.7f);
	}
}
