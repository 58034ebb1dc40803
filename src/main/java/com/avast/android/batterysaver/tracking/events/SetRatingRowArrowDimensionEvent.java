/*
 * Builds a tracked app-consumption event recording which row arrow dimension was set, and keeps
 * that dimension for later reads.
 */
package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class SetRatingRowArrowDimensionEvent extends TrackedEvent {

    private String dimension;

    public SetRatingRowArrowDimensionEvent(String dimension) {

        // The label puts version 1 first, so dimension "time" gives "1_time"; keep this number in
        // step with version().
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "set_row_arrow_dimension", String
                .valueOf(1) + "_" + dimension);
        this.dimension = dimension;
    }

    public int version() {
        return 1;
    }

    public String getDimension() {
        return dimension;
    }
}
