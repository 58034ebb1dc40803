package com.avast.android.burger.event;

public class LifecycleApplicationUIStartedEvent extends TimedBurgerEvent {

    // event type: 0.0.11
    private static final int[] eventType = new int[]{0, 0, 11};

    /**
     * The interval is the time of construction in milliseconds. No custom parameters are added.
     */
    public LifecycleApplicationUIStartedEvent(int productCode) {
        super(newBuilder().setEventTypes(EventUtils.withTypeAt(productCode, eventType, 0)), System.currentTimeMillis());
    }
}
