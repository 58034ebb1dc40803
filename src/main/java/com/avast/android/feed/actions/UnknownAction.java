package com.avast.android.feed.actions;

import android.content.Context;

import com.avast.android.feed.cards.Card;

/**
 * Stands for an action of a type this version of the feed does not know; a card that has one is
 * unknown and is removed from the feed, so the action is never called.
 */
public class UnknownAction extends AbstractCardAction {

    @Override
    public void call(Card card, Context context) {
    }
}
