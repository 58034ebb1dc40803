package com.avast.android.charging.view;

/**
 * Card click listener.
 */
public interface OnCardClickListener {

    /**
     * Called when a card is clicked.
     */
    void onCardClick();

}
