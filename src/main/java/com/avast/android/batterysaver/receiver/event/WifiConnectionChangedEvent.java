package com.avast.android.batterysaver.receiver.event;

/**
 * True means Wi-Fi has just connected; false means it has just disconnected.
 */
public class WifiConnectionChangedEvent {

    private boolean currentStatus;

    public WifiConnectionChangedEvent(boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public String toString() {
        return "WifiConnectionChangedEvent{mCurrentStatus=" + currentStatus + '}';
    }
}
