package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class TimePickerClosedTrackedEvent extends TrackedEvent {

    public TimePickerClosedTrackedEvent(boolean isConfirmed) {
        // Whether the user confirmed or cancelled the time dialog decides the label.
        super(BatterySaverEvents.Category.EDIT.getCategoryName(), "set_time",
                isConfirmed ? BatterySaverEvents.Label.CONFIRM.getLabelName()
                        : BatterySaverEvents.Label.CANCEL.getLabelName()
        );
    }
}
