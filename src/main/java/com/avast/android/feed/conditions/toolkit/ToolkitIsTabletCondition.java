package com.avast.android.feed.conditions.toolkit;

public class ToolkitIsTabletCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String feedId) {
        Boolean result = null;
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.isTablet();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
