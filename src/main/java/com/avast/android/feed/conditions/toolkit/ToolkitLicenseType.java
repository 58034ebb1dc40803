package com.avast.android.feed.conditions.toolkit;

public class ToolkitLicenseType extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        String result = null;
        // Stays null when no CardData was injected; otherwise it is the getImageUrl text.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.getImageUrl();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
