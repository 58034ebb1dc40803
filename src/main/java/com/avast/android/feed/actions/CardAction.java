package com.avast.android.feed.actions;

import android.content.Context;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.ResourceLoadable;

public interface CardAction extends ResourceLoadable {

    /**
     * Runs the action for the card, using context to start whatever screen results.
     */
    void call(Card card, Context context);

    /**
     * @return this action's label or null
     */
    String getLabel();

    /**
     * @return color value that should be applied for this action
     */
    StyleColor getColor();

}
