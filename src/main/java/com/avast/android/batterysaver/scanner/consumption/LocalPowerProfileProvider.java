package com.avast.android.batterysaver.scanner.consumption;

import com.avast.android.batterysaver.logging.Alfs;

import javax.inject.Inject;

public class LocalPowerProfileProvider implements PowerProfileProvider {

    /**
     * Used whenever parsing fails, returns null, or any of the three values is 10 or below.
     */
    private static final PowerProfile defaultPowerProfile = new PowerProfile(400.0f, 200.0f, 200.0f);

    private final PowerProfileParser powerProfileParser;

    @Inject
    public LocalPowerProfileProvider(PowerProfileParser powerProfileParser) {
        this.powerProfileParser = powerProfileParser;
    }

    @Override
    public PowerProfile getPowerProfile() {
        // Try to load real power profile first.
        PowerProfile powerProfile = loadPowerProfile();

        // Default values will be used if the real one can't be read.
        return powerProfile != null ? powerProfile : defaultPowerProfile;
    }

    private PowerProfile loadPowerProfile() {
        PowerProfile powerProfile = null;
        try {
            powerProfile = powerProfileParser.getPowerProfile();
            if (!isUsable(powerProfile)) {
                powerProfile = null;
            }
        } catch (PowerProfileParsingException e) {
            Alfs.appConsumption.warn(e, "Can't get power profile.");
        }
        return powerProfile;
    }

    /**
     * All three values must exceed 10; e.g. a wifi.active of 5 rejects the whole parsed profile,
     * and the defaults replace all three values.
     */
    private boolean isUsable(PowerProfile powerProfile) {
        return powerProfile != null && powerProfile.getCpuActive() > 10f && powerProfile.getRadioActive() > 10f && powerProfile.getWifiActive() > 10f;
    }
}
