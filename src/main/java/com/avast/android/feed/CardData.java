package com.avast.android.feed;

/**
 * This class provides the information a card can hold.
 */
public interface CardData {

    boolean isDismissible();

    String getTitle();

    /**
     * Returned as a raw long, and its unit is up to the implementation.
     */
    long getExpiresAt();

    String getBody();

    String getImageUrl();

    boolean isFeatured();

    String getActionUrl();

    String getButtonText();

    String getCategory();

    String getLabel();

    boolean isEnabled();

}
