package com.avast.android.batterysaver.core;

public abstract class FeedWrapperEvent extends BaseEvent {
    /**
     * Each constant needs its own case in toOriginLabel to get a from_ string.
     */
    public enum FeedOrigin {
        HOME,
        APP_DRAINING_ALERT,
        RUNNING_APPS,
        WIDGET,
        TOO_MANY_APPS_RUNNING_ALERT,
        PERMANENT_ALERT,
        SHORTCUT
    }

    public FeedWrapperEvent(String action, FeedOrigin origin) {
        super("feed_wrapper", action, toOriginLabel(origin));
    }

    /**
     * A null origin yields null. Every current constant has a case, so the default label appears
     * only for a constant added without one.
     */
    private static String toOriginLabel(FeedOrigin feedOrigin) {
        String originLabel = null;
        if (feedOrigin != null) {
            switch (feedOrigin) {
                case HOME:
                    originLabel = "from_home";
                    break;
                case APP_DRAINING_ALERT:
                    originLabel = "from_app_draining_alert";
                    break;
                case RUNNING_APPS:
                    originLabel = "from_running_apps";
                    break;
                case WIDGET:
                    originLabel = "from_widget";
                    break;
                case SHORTCUT:
                    originLabel = "from_shortcut";
                    break;
                case TOO_MANY_APPS_RUNNING_ALERT:
                    originLabel = "from_too_many_apps_running_alert";
                    break;
                case PERMANENT_ALERT:
                    originLabel = "from_permanent_alert";
                    break;
                default:
                    originLabel = "Unknown label.";
            }
        }
        return originLabel;
    }
}
