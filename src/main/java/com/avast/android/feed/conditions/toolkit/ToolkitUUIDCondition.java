package com.avast.android.feed.conditions.toolkit;

public class ToolkitUUIDCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        String result = null;
        // Stays null when no CardData was injected; otherwise it is the getTitle text.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.getTitle();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
