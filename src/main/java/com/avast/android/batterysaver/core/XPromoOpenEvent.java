package com.avast.android.batterysaver.core;

/**
 * Event triggered when a user clicks on a cross promotion in the apps tab.
 * The label depends on whether the promoted app is opened or its store link is used.
 *
 */
public class XPromoOpenEvent extends BaseEvent {

    public enum XPromoTarget {
        AMS, ACL
    }

    public XPromoOpenEvent(boolean appAvailable, XPromoTarget target) {
        // appAvailable with AMS gives "app_open_AMS"; unavailable with ACL gives "store_link_ACL".
        // A null target throws.
        super("apps_tab", "xpromo_open", (appAvailable ? "app_open_" : "store_link_") + target.name());
    }

}
