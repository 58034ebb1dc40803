package com.avast.android.batterysaver.settings.event;

/**
 * Carries the saver on/off state as it was when the event was built.
 */
public class SaverStateEnabledChangedEvent {
    private boolean saverEnabled;

    public SaverStateEnabledChangedEvent(boolean saverEnabled) {
        this.saverEnabled = saverEnabled;
    }

    public boolean getSaverEnabled() {
        return saverEnabled;
    }

    @Override
    public String toString() {
        return "SaverStateEnabledChangedEvent{" +
                "saverEnabled=" + saverEnabled +
                '}';
    }
}
