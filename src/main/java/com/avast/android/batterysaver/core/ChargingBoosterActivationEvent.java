package com.avast.android.batterysaver.core;

/**
 * Event triggered when the charging booster is enabled or disabled.
 *
 */
public class ChargingBoosterActivationEvent extends BaseEvent {

    public ChargingBoosterActivationEvent(boolean enabled, String source) {
        super("charging_booster", "activation", buildActivationLabel(enabled, source));
    }

    /**
     * enabled with source "widget" gives "enable:widget". A null source gives "enable:null".
     */
    private static String buildActivationLabel(boolean enabled, String source) {
        StringBuilder sb = new StringBuilder();
        sb.append(enabled ? "enable" : "disable").append(':').append(source);
        return sb.toString();
    }
}
