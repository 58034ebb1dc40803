package com.avast.android.feed.cards;

/**
 * Told when a card shows or hides its overlay, so that the overlay can be restored.
 */
public interface CardOverlayListener {

    void onOverlayShown(int cardId, String overlayType);

    void onOverlayHidden();
}
