package com.avast.android.feed.conditions.toolkit;

public class ToolkitLoggedInCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        Boolean result = null;
        // Stays null when no CardData was injected; otherwise it is the boxed isFeatured flag.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.isFeatured();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
