package com.avast.android.batterysaver.burger.event;

public enum UiEventType {
    APP_FORCE_STOP(0x01), AD_CLICK(0x02), SHARE_CLICK(0x03), DEFAULT_PROFILE_OPENED(0x04),
    NIGHT_PROFILE_ACTIVATED(0x05), EMERGENCY_PROFILE_ACTIVATED(0x06), GEO_PROFILE_ACTIVATED(0x07),
    MANUAL_MODE_ACTIVATED(0x08), DRAINING_APP_NOTIFICATION_CLICK(0x09), EMERGENCY_POPUP_CLICK(0x0A),
    WIDGET_CLICK(0x0B);

    private int eventId;

    UiEventType(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Returns a new array on each call, and only the last element differs between constants. For
     * example, AD_CLICK gives {17, 1, 2}.
     */
    public int[] toArray() {
        return new int[]{17, 1, eventId};
    }
}
