package com.avast.android.charging.view;

/**
 * Card state callbacks from the card's host.
 */
public interface CustomCardCallbacks {

    /**
     * Delivers information about card state
     */
    void onStart();

    /**
     * Delivers information about card state
     */
    void onStop();

    /**
     * Callback indicating that card `s parent is being destroyed and all of the views should be also destroyed
     */
    void onDestroyParentView();
}
