package com.avast.android.feed.cards.variables;

import com.avast.android.feed.cards.Card;

/**
 * Receives each card variable name (the text of a "${name}") found while a card's resources load.
 */
public interface OnCollectCardVariableListener {

    void collect(Card card, String variable);
}
