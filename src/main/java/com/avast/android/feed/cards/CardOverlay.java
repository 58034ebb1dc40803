package com.avast.android.feed.cards;

import android.content.Context;

/**
 * A card that can lay an overlay (such as a feedback view) over itself.
 */
public interface CardOverlay {

    void setCardOverlayListener(CardOverlayListener listener);

    void showOverlay(String overlayType, Context context, boolean animate);

    void hideOverlay(boolean animate);
}
