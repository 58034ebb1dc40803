package com.avast.android.batterysaver.core;

/**
 * Fixed category, action and label, so it takes no arguments.
 */
public class RestoreTappedEvent extends BaseEvent {

    public RestoreTappedEvent() {
        super("subs_settings", "button_tapped", "restore");
    }
}
