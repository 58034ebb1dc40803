package com.avast.android.batterysaver.core;

/**
 * Shared base for premium events; adds nothing to BaseEvent.
 */
public class PremiumBaseEvent extends BaseEvent {

    public PremiumBaseEvent(final String category, final String action, final String label) {

        super(category, action, label);
    }
}
