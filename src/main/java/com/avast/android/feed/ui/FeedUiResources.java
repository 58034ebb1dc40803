/*
 * Exposes the UI package's animator, view id and layout resource ids as constants, grouped in
 * nested classes by resource type and taken from the package's R class.
 */
package com.avast.android.feed.ui;


/**
 * Resource ids of the feed's UI package.
 */
public final class FeedUiResources {

    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private FeedUiResources() {
    }

    public static final class Animators {
        public static final int feed_ui_ui_arrow_fade = R.animator.feed_ui_ui_arrow_fade;
    }

    public static final class Ids {
        public static final int feed_ui_scroll_tip_arrow_0 = R.id.feed_ui_scroll_tip_arrow_0;
        public static final int feed_ui_scroll_tip_arrow_1 = R.id.feed_ui_scroll_tip_arrow_1;
        public static final int feed_ui_scroll_tip_arrow_2 = R.id.feed_ui_scroll_tip_arrow_2;
    }

    public static final class Layout {
        public static final int feed_ui_view_scroll_tip = R.layout.feed_ui_view_scroll_tip;
    }
}
