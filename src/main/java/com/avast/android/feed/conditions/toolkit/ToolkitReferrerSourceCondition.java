package com.avast.android.feed.conditions.toolkit;

public class ToolkitReferrerSourceCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        String result = null;
        // Stays null when no CardData was injected; otherwise it is the getButtonText text.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.getButtonText();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
