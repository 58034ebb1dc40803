/*
 * Burger event whose event types come from passing the product code, the fixed array {0, 0, 6} and
 * index 0 to EventUtils.withTypeAt.
 */
package com.avast.android.burger.event;

public class LifecycleApplicationHeartBeatEvent extends TemplateBurgerEvent {
    private static final int[] eventType = new int[] { 0, 0, 6 };

    public LifecycleApplicationHeartBeatEvent(int productCode) {
        super(newBuilder()
            .setEventTypes(EventUtils.withTypeAt(productCode, eventType, 0)));
    }
}
