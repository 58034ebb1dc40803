package com.avast.android.batterysaver.core;

/**
 * Event triggered for the charge screen in the apps tab.
 */
public class AppsTabChargeScreenEvent extends BaseEvent {
    public AppsTabChargeScreenEvent(String category) {
        // The category is passed to BaseEvent unchanged as the third argument.
        super("apps_tab", "chargescreen", category);
    }
}
