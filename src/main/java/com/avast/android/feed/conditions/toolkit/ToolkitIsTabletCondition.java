package com.avast.android.feed.conditions.toolkit;

public class ToolkitIsTabletCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        Boolean result = null;
        // Stays null when no CardData was injected; otherwise it is the boxed isEnabled flag.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.isEnabled();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
