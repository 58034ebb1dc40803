package com.avast.android.batterysaver.core;

import android.text.format.DateFormat;

public class TimeChangedEvent {

    private long mTime;

    public TimeChangedEvent(long time) {
        this.mTime = time;
    }

    @Override
    public String toString() {
        // DateFormat.format reads mTime as epoch milliseconds and prints only the time of day.
        return "TimeChangedEvent{" +
                "mTime=" + DateFormat.format("HH:mm:ss", mTime) +
                '}';
    }
}
