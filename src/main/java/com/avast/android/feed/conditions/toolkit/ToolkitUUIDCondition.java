package com.avast.android.feed.conditions.toolkit;

public class ToolkitUUIDCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String feedId) {
        String result = null;
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.getUUID();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
