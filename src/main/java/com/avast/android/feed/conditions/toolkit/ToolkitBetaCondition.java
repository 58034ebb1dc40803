package com.avast.android.feed.conditions.toolkit;

public class ToolkitBetaCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        Boolean result = null;
        // Stays null when no CardData was injected; otherwise it is the boxed isDismissible flag.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.isDismissible();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
