package com.avast.android.batterysaver.burger;

import com.avast.android.burger.event.TemplateBurgerEvent;

/**
 * Single entry point through which the app hands template events to Burger.
 */
public interface BurgerEventTracker {
    void track(TemplateBurgerEvent event);
}
