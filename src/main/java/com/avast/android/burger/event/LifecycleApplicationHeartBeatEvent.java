package com.avast.android.burger.event;

public class LifecycleApplicationHeartBeatEvent extends TemplateBurgerEvent {
    /**
     * Shared by every instance, so it must never be modified.
     */
    private static final int[] fieldMap = new int[] { 0, 0, 6 };

    public LifecycleApplicationHeartBeatEvent(int sessionId) {
        super(builder()
            .eventType(EventUtils.buildEventType(sessionId, fieldMap, 0)));
    }
}
