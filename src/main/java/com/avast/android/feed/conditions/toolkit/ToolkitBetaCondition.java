package com.avast.android.feed.conditions.toolkit;

public class ToolkitBetaCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String feedId) {
        Boolean result = null;
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.isBeta();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
