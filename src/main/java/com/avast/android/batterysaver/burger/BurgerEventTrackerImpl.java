package com.avast.android.batterysaver.burger;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.burger.Burger;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.event.TimedBurgerEvent;

import javax.inject.Inject;

public class BurgerEventTrackerImpl implements BurgerEventTracker {

    private final Burger burger;

    @Inject
    public BurgerEventTrackerImpl(Burger burger) {
        this.burger = burger;
    }

    @Override
    public void track(TemplateBurgerEvent event) {
        // The cast makes the compiler pick the overload for TimedBurgerEvent. Without it, every event would take
        // the general overload.
        if (event instanceof TimedBurgerEvent) {
            burger.trackEvent((TimedBurgerEvent) event);
        } else {
            burger.track(event);
        }

        // Logged after the event has been handed to Burger.
        LogTags.TRACKING.verbose("Burger event added: %s", event.toString());
    }
}
