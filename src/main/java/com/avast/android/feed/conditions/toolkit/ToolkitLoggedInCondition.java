package com.avast.android.feed.conditions.toolkit;

public class ToolkitLoggedInCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String feedId) {
        Boolean result = null;
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.isLoggedIn();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
