package com.avast.android.feed;

/**
 * Values from the host app that the toolkit conditions compare with a card's conditions.
 */
public interface CardData {

    boolean isBeta();

    String getUUID();

    /**
     * Returned as a raw long, and its unit is up to the implementation.
     */
    long getExpiresAt();

    String getBody();

    String getImageUrl();

    boolean isLoggedIn();

    String getReferrerCampaign();

    String getReferrerSource();

    String getScreenWidth();

    String getScreenHeight();

    boolean isTablet();

}
