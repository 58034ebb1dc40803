package com.avast.android.burger.event;

public class LifecycleApplicationInstalledEvent extends TimedBurgerEvent {

    // event type: 0.0.4
    private static final int[] eventType = new int[]{0, 0, 4};

    /**
     * The interval is the time of construction in milliseconds, and the referrer is sent as
     * parameter "referrer".
     */
    public LifecycleApplicationInstalledEvent(int productCode, String referrer) {
        super(newBuilder().setEventTypes(EventUtils.withTypeAt(productCode, eventType, 0))
            .addCustomParam("referrer", referrer), System.currentTimeMillis());
    }
}
