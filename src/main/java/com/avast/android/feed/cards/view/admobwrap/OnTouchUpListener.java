package com.avast.android.feed.cards.view.admobwrap;

/**
 * Told when a touch on an ad view ends (the finger is lifted).
 */
public interface OnTouchUpListener {

    void onTouchUp();
}
