package com.avast.android.batterysaver.burger.event;

import com.avast.android.burger.event.TemplateBurgerEvent;

/**
 * An event built directly from a raw int array, as passed to trackEventData.
 */
public class BurgerEvent extends TemplateBurgerEvent {

    public BurgerEvent(int[] eventData) {
        super(newBuilder().setEventTypes(eventData));
    }
}
