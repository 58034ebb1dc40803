package com.avast.android.feed.cards.variables;

import android.graphics.drawable.Drawable;

/**
 * Supplies the values of card variables ("${name}" in a card's texts and images). The application
 * hands one in through FeedConfig.
 */
public interface CardVariablesProvider {

    /**
     * Called once a feed is loaded with the names of all variables its cards use.
     */
    void prepareVariables(String[] variables);

    boolean isValueEmpty(String variable);

    String getStringValue(String variable);

    Drawable getCreative(String variable);
}
