package com.avast.android.batterysaver.burger.event.lifecycle;

import com.avast.android.burger.event.LifecycleApplicationUIStartedEvent;

/**
 * AbsBurgerTracker recognizes this type and records it at most once every eight hours.
 */
public class InteractiveModeStartedEvent extends LifecycleApplicationUIStartedEvent {

    public InteractiveModeStartedEvent() {
        super(17);
    }
}
