package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

/**
 * Popup category, with the promo type followed by what the user did with the popup.
 */
public class PromoPopupTrackedEvent extends BaseEvent {

    public PromoPopupTrackedEvent(Type type, Action action) {
        super(BatterySaverEvents.Category.POPUP.getCategoryName(), type.getValue(), action.getValue());
    }

    /**
     * The value strings are sent as reported, so keep them stable.
     */
    public enum Type {
        MOBILE_SECURITY("promo-AMS"),
        CLEANUP("promo-ACL");

        private String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Action {
        SHOWN("shown"),
        INSTALL("install"),
        CANCEL("cancel");

        private String value;

        Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
