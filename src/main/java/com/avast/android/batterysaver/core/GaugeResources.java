package com.avast.android.batterysaver.core;

/**
 * Compile-time copies of resource IDs. Each value has to equal the ID the resource table assigns
 * to that name, or lookups hit another resource or fail.
 */
public final class GaugeResources {

    /**
     * Integer resource IDs of the dgauge.
     */
    public static final class Integers {
        public static final int dgaue_freespace_transparency = 2131820544;
        public static final int dgauge_inner_circle_width_multiply = 2131820545;
    }

    /**
     * Dimension resource IDs of the dgauge.
     */
    public static final class Dimensions {

        /**
         * These are resource IDs, not sizes; resolve them through Resources.
         */
        public static final int dgauge_guide_circle_width = 2131493190;
        public static final int dgauge_outer_circle_width = 2131492959;
    }

    /**
     * Color resource IDs of the dgauge.
     */
    public static final class Colors {

        public static final int dgaue_segment_adviser_color = 2131689666;
        public static final int dgaue_segment_adviser_color_inner = 2131689667;
        public static final int dgaue_segment_safeclen_color = 2131689668;
        public static final int dgaue_segment_safeclen_color_inner = 2131689669;
        public static final int dgaue_segment_trash_color = 2131689670;
        public static final int dgaue_segment_trash_color_inner = 2131689671;

        public static final int dgauge_guide_circle_color = 2131689672;
        public static final int dgauge_inner_circle_color = 2131689673;
        public static final int dgauge_outer_circle_color = 2131689674;
        public static final int dgauge_outer_circle_shadow = 2131689675;
    }
}
