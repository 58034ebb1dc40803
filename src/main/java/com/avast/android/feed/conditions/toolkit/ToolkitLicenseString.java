package com.avast.android.feed.conditions.toolkit;

public class ToolkitLicenseString extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        String result = null;
        // Stays null when no CardData was injected; otherwise it is the getBody text.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.getBody();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
