package com.avast.android.feed.banners;

/**
 * A banner card, found in a banner feed by its in-app placement.
 */
public interface BannerPlacementProvider {

    String getInAppPlacement();
}
