package com.avast.android.batterysaver.service.event;

/**
 * Holds the priority it was built with. The value is set only in the constructor.
 */
public class NotificationPriorityChangedEvent {

    private int priority;

    public NotificationPriorityChangedEvent(int priority) {
        this.priority = priority;
    }


    @Override
    public String toString() {
        return "NotificationPriorityChangedEvent{" +
                "mPriority=" + priority +
                '}';
    }
}
