package com.avast.android.batterysaver.core;

/**
 * Event to notify about change of features state
 */
public class ProfilesFeatureStateChangedEvent {

    /**
     * Fixed at construction. True means the profiles feature was enabled, false that it was
     * disabled.
     */
    private final boolean featureEnabled;

    public ProfilesFeatureStateChangedEvent(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    @Override
    public String toString() {
        return "ProfilesFeatureStateChangedEvent{" +
                "mFeatureEnabled=" + featureEnabled +
                '}';
    }
}
