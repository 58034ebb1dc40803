package com.avast.android.batterysaver.burger;

import com.avast.android.burger.event.TemplateBurgerEvent;

/**
 * Sends analytics events to Burger; initBurger should be called before tracking.
 */
public interface BurgerTracker {

    void initBurger();

    void trackEvent(TemplateBurgerEvent event);

    void trackEventData(int[] eventData);
}
