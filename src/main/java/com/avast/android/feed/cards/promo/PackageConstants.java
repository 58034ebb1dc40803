package com.avast.android.feed.cards.promo;

/**
 * Play Store referrer of the feed's cross-promotion ("more by vendor") products.
 */
public final class PackageConstants {

    private PackageConstants() {
    }

    /**
     * The promoting app's package is the source, so installs are credited to it; medium and campaign are
     * the feed's defaults (GooglePlayLink).
     */
    public static String getXpromoReferrer(String packageName) {
        return "utm_source=" + packageName + "&utm_medium=feed_card&utm_campaign=mxp-feed";
    }
}
