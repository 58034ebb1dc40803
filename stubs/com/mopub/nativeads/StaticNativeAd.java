// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: a request loads no ad (onNativeFail(NETWORK_NO_FILL)).
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public abstract class StaticNativeAd extends BaseNativeAd {

    private String title;
    private String text;
    private String callToAction;
    private String iconImageUrl;
    private String mainImageUrl;
    private String privacyInformationIconImageUrl;
    private String privacyInformationIconClickThroughUrl;
    private Double starRating;
    private final Map<String, Object> extras = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getPrivacyInformationIconImageUrl() {
        return privacyInformationIconImageUrl;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return privacyInformationIconClickThroughUrl;
    }

    public Double getStarRating() {
        return starRating;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void recordImpression(android.view.View view) {
    }

    public void handleClick(android.view.View view) {
    }
}
