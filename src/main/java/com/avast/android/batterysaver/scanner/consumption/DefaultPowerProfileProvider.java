package com.avast.android.batterysaver.scanner.consumption;

import com.avast.android.batterysaver.logging.LogTags;

import javax.inject.Inject;

/**
 * Supplies the system power profile, or fixed defaults when it cannot be read or fails validation.
 * get() never returns null.
 */
public class DefaultPowerProfileProvider implements PowerProfileProvider {
    /**
     * Arguments are in the order cpu, radio, wifi, the same as the reader uses.
     */
    private static final PowerProfile DEFAULT_PROFILE = new PowerProfile(400f, 200f, 200f);
    private final PowerProfileLoader profileReader;
 
    @Inject
    public DefaultPowerProfileProvider(PowerProfileLoader profileReader) {
        super();
        this.profileReader = profileReader;
    }

    @Override
    public PowerProfile get() {
        PowerProfile powerProfile = readValidProfile();
        if (powerProfile == null) {
            powerProfile = DEFAULT_PROFILE;
        }

        return powerProfile;
    }

    private PowerProfile readValidProfile() {
        PowerProfile powerProfile;
        try {
            powerProfile = profileReader.load();
            if (!isValid(powerProfile)) {
                powerProfile = null;
            }
        }  catch (PowerProfileParsingException e) {
            // A parsing failure is only logged and treated like a missing profile.
            LogTags.APP_CONSUMPTION.warning(e, "Can't get power profile.");
            powerProfile = null;
        }
        
        return powerProfile;
    }

    /**
     * Each value must exceed 10. A loader's null or any smaller value selects the defaults.
     */
    private boolean isValid(PowerProfile powerProfile) {
        return powerProfile != null && 
                powerProfile.getCpuActive() > 10f && powerProfile.getRadioActive() > 10f && powerProfile.getWifiActive() > 10f;
    }
}
