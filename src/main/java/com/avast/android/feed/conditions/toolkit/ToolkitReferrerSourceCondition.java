package com.avast.android.feed.conditions.toolkit;

public class ToolkitReferrerSourceCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String feedId) {
        String result = null;
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.getReferrerSource();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
