package com.avast.android.feed.conditions.toolkit;

import java.util.concurrent.TimeUnit;

public class ToolkitActivationCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        Long result = null;
        if (mToolkitValuesProvider != null) {
            // Whole days since getExpiresAt, truncated toward zero, so 36 hours gives 1. The value
            // is negative when that time lies ahead.
            result = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - mToolkitValuesProvider.getExpiresAt());
        }
        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
