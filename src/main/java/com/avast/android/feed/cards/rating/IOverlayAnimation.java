package com.avast.android.feed.cards.rating;

/**
 * Use this interface if your overlay view has to do some animation before it's closed
 */
public interface IOverlayAnimation {
    /**
     * Invoked once the overlay's animation has ended.
     */
    void onOverlayAnimationEnd();
}
