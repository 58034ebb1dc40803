package com.avast.android.feed.conditions.toolkit;

public class ToolkitScreenSizeCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String feedId) {
        return formatScreenSize();
    }

    @Override
    public boolean isLate() {
        return false;
    }

    private String formatScreenSize() {
        String sizeString = null;
        if (mToolkitValuesProvider != null) {
            // Joins with "x", so 1080 and 1920 give "1080x1920". String concatenation writes a
            // null part as "null".
            sizeString = mToolkitValuesProvider.getScreenWidth() + "x" + mToolkitValuesProvider.getScreenHeight();
        }

        return sizeString;
    }

}
