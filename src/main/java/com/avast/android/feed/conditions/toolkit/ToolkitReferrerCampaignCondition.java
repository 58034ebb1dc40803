package com.avast.android.feed.conditions.toolkit;

public class ToolkitReferrerCampaignCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        String result = null;
        // Stays null when no CardData was injected; otherwise it is the getActionUrl text.
        if (mToolkitValuesProvider != null) {
            result = mToolkitValuesProvider.getActionUrl();
        }

        return result;
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
