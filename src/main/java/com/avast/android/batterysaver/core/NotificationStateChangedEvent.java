package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.service.notification.StatusIconType;

/**
 * Event indicating change in status bar state.
 *
 */
public class NotificationStateChangedEvent {
    /**
     * Immutable. The state has no getter and appears only in toString.
     */
    private final StatusIconType mState;

    public NotificationStateChangedEvent(StatusIconType state) {
        mState = state;
    }

    @Override
    public String toString() {
        return "NotificationStateChangedEvent{" +
                "mState=" + mState +
                '}';
    }
}
