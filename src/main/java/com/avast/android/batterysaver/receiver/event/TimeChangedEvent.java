package com.avast.android.batterysaver.receiver.event;

import android.text.format.DateFormat;

public class TimeChangedEvent {

    private long time;

    public TimeChangedEvent(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // The time is in epoch milliseconds, but only the local time of day is shown, in 24-hour
        // form.
        return "TimeChangedEvent{mTime=" + DateFormat.format("HH:mm:ss", time) + '}';
    }
}
