package com.avast.android.batterysaver.tracking.dimensions;

public class BatterySaverDimensions {
    public enum Dimension {
        /**
         * Both constants use index 2, so they are alternative values for one slot.
         */
        AD_FEED_FB_AVAILABLE(2, "yes"),
        AD_FEED_FB_NOT_AVAILABLE(2, "no");

        private int mIndex;

        private String mValue;

        Dimension(int index, String value) {
            mIndex = index;
            mValue = value;
        }

        public int getIndex() {
            return mIndex;
        }

        public String getValue() {
            return mValue;
        }
    }
}
