package com.avast.android.batterysaver.service.event;

/**
 * An event, fired when notification's status changes.
 */
public class NotificationStatusChangedEvent {

    private boolean status;

    public NotificationStatusChangedEvent(boolean status) {
        this.status = status;
    }

    /**
     * Returns the constructor's status value. Nothing in this class changes it afterwards.
     */
    public boolean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "NotificationStatusChangedEvent{" +
                "mStatus=" + status +
                '}';
    }
}
