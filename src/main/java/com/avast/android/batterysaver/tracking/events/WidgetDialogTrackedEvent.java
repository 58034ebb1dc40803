package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class WidgetDialogTrackedEvent extends TrackedEvent {

    public WidgetDialogTrackedEvent(Action action) {
        // Sends only the action, with no widget detail.
        super(BatterySaverEvents.Category.WIDGET.getCategoryName(), action.getValue());
    }

    public WidgetDialogTrackedEvent(int widgetType) {
        // A stop always carries the widget type as text, e.g. 2 becomes "2".
        super(BatterySaverEvents.Category.WIDGET.getCategoryName(), Action.STOP.getValue(), String.valueOf
                (widgetType));
    }

    public enum Action {
        STOP("stop"),
        CANCEL("cancel"),
        SELECT("select");

        private String value;

        Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
