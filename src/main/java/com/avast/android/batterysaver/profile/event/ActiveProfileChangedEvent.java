package com.avast.android.batterysaver.profile.event;

import com.avast.android.batterysaver.proto.BatterySaverProto;

/**
 * This event is sent every time the active profile changes. The event should always contain the new active profile.
 */
public class ActiveProfileChangedEvent {
    /**
     * Expected to be non-null: toString reads its name.
     */
    private final BatterySaverProto.Profile profile;

    private final boolean autoTriggered;

    /**
     * Tri-state: stays null when the two-argument constructor is used, so "not set" differs from
     * an explicit true or false.
     */
    private Boolean notify;

    public ActiveProfileChangedEvent(BatterySaverProto.Profile profile, boolean autoTriggered) {
        this.profile = profile;
        this.autoTriggered = autoTriggered;
    }

    public ActiveProfileChangedEvent(BatterySaverProto.Profile profile, boolean autoTriggered, boolean notify) {
        this(profile, autoTriggered);
        this.notify = notify;
    }

    public BatterySaverProto.Profile getProfile() {
        return profile;
    }

    public boolean isAutoTriggered() {
        return autoTriggered;
    }

    /**
     * Both isNotify and isNotifyOff return false when notify was never set, so only an explicit
     * value answers either one.
     */
    public boolean isNotify() {
        return notify != null && notify;
    }

    public boolean isNotifyOff() {
        return notify != null && !notify;
    }

    @Override
    public String toString() {
        return "ActiveProfileChangedEvent{" +
                "mProfile=" + profile.getName() +
                ", mAutoTriggered=" + autoTriggered +
                ", mNotify=" + notify +
                '}';
    }
}
