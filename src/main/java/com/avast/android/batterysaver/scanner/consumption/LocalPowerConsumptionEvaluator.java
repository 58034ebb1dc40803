package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;

import com.avast.android.batterysaver.battery.BatteryInfo;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LocalPowerConsumptionEvaluator implements PowerConsumptionEvaluator {

    /**
     * Keys are lowercase without hyphens to match the normalisation in readBatteryVoltage; e.g.
     * "Li-ion" becomes "liion".
     */
    private static final Map<String, Float> voltageByChemistry = new HashMap<String, Float>();

    static {
        voltageByChemistry.put("liion", 3.7f);
        voltageByChemistry.put("lipol", 3.7f);
    }

    private final HardwareUsageEvaluator hardwareUsageEvaluator;

    private final PowerProfile powerProfile;

    private final float batteryVoltage;

    /**
     * The profile and voltage are read once here, so later changes are not seen by this instance.
     * A missing or unknown chemistry falls back to 3.7.
     */
    @Inject
    public LocalPowerConsumptionEvaluator(Context context, PowerProfileProvider powerProfileProvider, HardwareUsageEvaluator hardwareUsageEvaluator) {
        this.powerProfile = powerProfileProvider.getPowerProfile();
        this.hardwareUsageEvaluator = hardwareUsageEvaluator;
        Float voltage = readBatteryVoltage(context);
        if (voltage != null) {
            this.batteryVoltage = voltage;
        } else {
            this.batteryVoltage = 3.7f;
        }
    }

    private Float readBatteryVoltage(Context context) {
        Float voltage = null;
        BatteryInfo batteryInfo = BatteryMonitorReceiver.getBatteryInfo(context);
        if (batteryInfo != null && batteryInfo.getTechnology() != null) {
            String technology = batteryInfo.getTechnology().toLowerCase().replaceAll("-", "");
            voltage = voltageByChemistry.get(technology);
        }
        return voltage;
    }

    @Override
    public List<PowerConsumption> evaluate(long sinceMillis) throws PowerConsumptionEvaluatorException {
        List<PowerConsumption> powerConsumptions = new ArrayList<PowerConsumption>();
        try {
            List<HardwareUsage> hardwareUsages = hardwareUsageEvaluator.evaluate(sinceMillis);
            for (HardwareUsage hardwareUsage : hardwareUsages) {
                // E.g. a cpuActive of 400 at 3.7 gives 1480; 1,800,000 ms of user time is 0.5 h,
                // giving 740.
                float totalCpuPower = powerProfile.getCpuActive() * batteryVoltage;
                float totalRadioPower = powerProfile.getRadioActive() * batteryVoltage;
                float totalWifiPower = powerProfile.getWifiActive() * batteryVoltage;
                // Every usage figure is divided by 3,600,000, the number of milliseconds in an
                // hour.
                powerConsumptions.add(new PowerConsumption(hardwareUsage.getAppInfo(),
                        hardwareUsage.getUserTime() / (1000 * 3600f) * totalCpuPower,
                        totalCpuPower * (hardwareUsage.getSystemTime() / (1000 * 3600f)),
                        hardwareUsage.getRadioRx() / (1000 * 3600f) * totalRadioPower, hardwareUsage.getWifiRx() / (1000 * 3600f) * totalWifiPower,
                        totalRadioPower * (hardwareUsage.getRadioTx() / (1000 * 3600f)), hardwareUsage.getWifiTx() / (1000 * 3600f) * totalWifiPower));
            }
        } catch (HardwareUsageEvaluatorException e) {
            throw new PowerConsumptionEvaluatorException("Failed to evaluate the power consumption.", e);
        }
        // Sort followed by reverse gives descending natural order of PowerConsumption.
        Collections.sort(powerConsumptions);
        Collections.reverse(powerConsumptions);
        return powerConsumptions;
    }
}
